/*
 * Holds one item read from JSON: Gson binds each annotated String field to its pong_ key, and a
 * pin flag that the favourites screens use sits beside them.
 */
package ralvatra.ct.mp.modelfuki;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FukiObject
{
    /**
     * Read by ItemFukiAdapter to pick the pin icon and flipped by
     * FavouritesFukiFragment.onPinClick before it writes or deletes a row.
     */
    private boolean isFukjFavPinned;

    @SerializedName("pong_filep")
    @Expose
    private String pongFilep;

    @SerializedName("pong_titlep")
    @Expose
    private String pongTitlep;

    @SerializedName("pong_descp")
    @Expose
    private String pongDescp;

    @SerializedName("pong_imagep")
    @Expose
    private String pongImagep;

    @SerializedName("pong_templatep")
    @Expose
    private String pongTemplatep;

    @SerializedName("pong_addp")
    @Expose
    private String pongAddp;

    @SerializedName("pong_getp")
    @Expose
    private String pongGetp;

    @SerializedName("pong_delp")
    @Expose
    private String pongDelp;

    @SerializedName("pong_boxp")
    @Expose
    private String pongBoxp;

    @SerializedName("pong_datap")
    @Expose
    private String pongDatap;

    @SerializedName("pong_putp")
    @Expose
    private String pongPutp;

    public boolean isFukjFavPinned()
    {
        return isFukjFavPinned;
    }

    public void setFukjFavPinned(boolean fukjFavPinned)
    {
        isFukjFavPinned = fukjFavPinned;
    }

    /**
     * Serves as the adName key for pin rows and as the asset passed to FileFukiHelp.copyAsset.
     */
    public String getPongFilep()
    {
        return pongFilep;
    }

    public String getPongTitlep()
    {
        return pongTitlep;
    }

    public String getPongDescp()
    {
        return pongDescp;
    }

    /**
     * A file name opened under the obeli123ctmp asset folder.
     */
    public String getPongImagep()
    {
        return pongImagep;
    }
}
