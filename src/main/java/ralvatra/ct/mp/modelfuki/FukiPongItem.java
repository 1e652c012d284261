package ralvatra.ct.mp.modelfuki;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FukiPongItem
{
    @SerializedName("polep")
    @Expose
    private String fukjPolepFD;


    @SerializedName("objectp")
    @Expose
    private List<FukiDDObjectp> fukiDDObjectp = null;


    public String getFukjPolepFD() {
        return fukjPolepFD;
    }

    public void setFukjPolepFD(String fukjPolepFD) {
        this.fukjPolepFD = fukjPolepFD;
    }

    public List<FukiDDObjectp> getFukiDDObjectp() {
        return fukiDDObjectp;
    }

    public void setFukiDDObjectp(List<FukiDDObjectp> fukiDDObjectp) {
        this.fukiDDObjectp = fukiDDObjectp;
    }
}
