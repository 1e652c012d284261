package ralvatra.ct.mp.datafuki;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity( tableName = "MainFukiEntity")
public class MainFukiEntity {

    @PrimaryKey(autoGenerate = true)
    private int _fukiId;
    @ColumnInfo(name = "adName")
    private String fukiName;
    @ColumnInfo(name = "isLiked")
    private boolean isFukiFavPin;

    public void setFukiName(String fukiName) {
        this.fukiName = fukiName;
    }

    /**
     * The DAO's readers use this constructor and then fill the fields through setters.
     */
    public MainFukiEntity() {}

    public MainFukiEntity(String fukiName, boolean isFukiFavPin) {
        this.fukiName = fukiName;
        this.isFukiFavPin = isFukiFavPin;
    }

    public int get_fukiId() {
        return _fukiId;
    }

    public void set_fukiId(int _fukiId) {
        this._fukiId = _fukiId;
    }

    public String getFukiName() {
        return fukiName;
    }

    public void setFukFDDiName(String fukiName) {
        this.fukiName = fukiName;
    }

    public boolean isFukiFavPin() {
        return isFukiFavPin;
    }

    public void setFukiFavPin(boolean fukiFavPin) {
        this.isFukiFavPin = fukiFavPin;
    }
}
