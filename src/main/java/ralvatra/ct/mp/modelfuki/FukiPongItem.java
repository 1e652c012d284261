/*
 * Gson model for one JSON object that maps the "polep" string and the "objectp" array, the array
 * read as a list of FukiObject. The list stays null when the key is absent.
 */
package ralvatra.ct.mp.modelfuki;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FukiPongItem
{
    @SerializedName("polep")
    @Expose
    private String polep;


    @SerializedName("objectp")
    @Expose
    private List<FukiObject> fukiObjects = null;


    public String getPolep() {
        return polep;
    }

    public void setPolep(String polep) {
        this.polep = polep;
    }

    public List<FukiObject> getFukiObjects() {
        return fukiObjects;
    }

    public void setFukiObjects(List<FukiObject> fukiObjects) {
        this.fukiObjects = fukiObjects;
    }
}
