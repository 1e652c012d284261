package ralvatra.ct.mp.modelfuki;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FukiDDObjectp
{
    private boolean isFukjFavPinned;

    @SerializedName("pong_filep")
    @Expose
    private String pongFukjFFFilep;

    @SerializedName("pong_titlep")
    @Expose
    private String pongFukjFFTitlep;

    @SerializedName("pong_descp")
    @Expose
    private String pongFukjFFDescp;

    @SerializedName("pong_imagep")
    @Expose
    private String pongFukjFFImagep;

    @SerializedName("pong_templatep")
    @Expose
    private String pongFukjFFTemplatep;

    @SerializedName("pong_addp")
    @Expose
    private String pongFukjFFAddp;

    @SerializedName("pong_getp")
    @Expose
    private String pongFukjFFGetp;

    @SerializedName("pong_delp")
    @Expose
    private String ponFukjFFgDelp;

    @SerializedName("pong_boxp")
    @Expose
    private String pongFukjBoxp;

    @SerializedName("pong_datap")
    @Expose
    private String pongFukjFFDatap;

    @SerializedName("pong_putp")
    @Expose
    private String pongFukjTTPutp;

    public boolean isFukjFavPinned()
    {
        return isFukjFavPinned;
    }

    public void setFukjFavPinned(boolean fukjFavPinned)
    {
        isFukjFavPinned = fukjFavPinned;
    }

    public String getPongFukjFFFilep()
    {
        return pongFukjFFFilep;
    }

    public String getPongFukjFFTitlep()
    {
        return pongFukjFFTitlep;
    }

    public String getPongFukjFFDescp()
    {
        return pongFukjFFDescp;
    }

    public String getPongFukjFFImagep()
    {
        return pongFukjFFImagep;
    }
}
