/*
 * Gson wrapper that maps the JSON key "pong" to a single FukiPongItem.
 */
package ralvatra.ct.mp.modelfuki;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FukiPongItemCl
{
    @SerializedName("pong")
    @Expose
    private  FukiPongItem fukiPongItem;

    public FukiPongItem getFukiPongItem() { return fukiPongItem; }

    public void setFukiPongItem(FukiPongItem fukiPongItem) { this.fukiPongItem = fukiPongItem; }
}
