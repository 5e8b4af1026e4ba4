package unnamed;

import androidx.room.coroutines.FlowUtil;
import com.kwasow.musekit.room.AppDatabase;
import java.util.List;
import kotlinx.coroutines.flow.Flow;

public final class PresetRepository {
    public final PresetDao presetDao;
    public final Flow<List<Preset>> presets;

    public PresetRepository(AppDatabase appDatabase) {
        // A null database fails with NullPointerException before presetDao is read.
        appDatabase.getClass();
        this.presetDao = appDatabase.presetDao();
        // The flow is built for the Preset table, with the DAO's presets query.
        this.presets = FlowUtil.createFlow(this.presetDao.database, false, new String[]{"Preset"}, this.presetDao::getAll);
    }
}
