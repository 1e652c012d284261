/*
 * Room database whose only table is MainFukiEntity, at schema version 3; it hands out the DAO.
 */
package ralvatra.ct.mp.datafuki;

import androidx.room.Database;
import androidx.room.RoomDatabase;

@Database(entities = {MainFukiEntity.class}, version = 3, exportSchema = true)
public abstract class FukiDatabase extends RoomDatabase {

    public abstract FukiDao getFukjdao();

}
