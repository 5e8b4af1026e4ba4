package unnamed;

import com.kwasow.musekit.room.AppDatabase;

public final class PresetRepository {
    public final PresetDao presetDao;
    public final PresetFlow presets;

    public PresetRepository(AppDatabase appDatabase) {
        // A null database fails with NullPointerException before presetDao is read.
        appDatabase.getClass();
        this.presetDao = appDatabase.presetDao();
        // The flow is built for the Preset table, with the query chosen by QueryCallable kind 24.
        this.presets = FlowUtils.createFlow(this.presetDao.database, new String[]{"Preset"}, new QueryCallable((byte) 24));
    }
}
