/*
 * Room access points for the MainFukiEntity table: an insert that aborts on a key clash, a delete
 * by primary key, a read of every row, and a fetch of one row by its adName value.
 */
package ralvatra.ct.mp.datafuki;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface FukiDao {
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void plus(MainFukiEntity entity);
    @Delete
    void minus(MainFukiEntity entity);
    @Query("SELECT * FROM MainFukiEntity")
    List<MainFukiEntity> getAll();
    @Query("SELECT * FROM MainFukiEntity WHERE adName = :name")
    MainFukiEntity getByName(String name);
}
