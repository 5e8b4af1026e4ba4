package unnamed;

import android.content.Context;

/**
 * SQL open helper that builds its HelperCore lazily and forwards writes, the WAL setting and close
 * to it. openWritable forces the core to be created. setWriteAheadLoggingEnabled and close touch
 * the core only if it already exists, so neither of them creates it.
 */
public final class MuseDatabase implements SqlOpenHelper {
    public final Context context;
    public final String name;
    public final OpenCallback callback;
    public final LazyValue lazyDatabase;
    public boolean writeAheadLogging;

    public MuseDatabase(Context context, String name, OpenCallback callback){
        // A null callback fails here with NullPointerException.
        callback.getClass();
        this.context = context;
        this.name = name;
        this.callback = callback;
        BoundSupplier internalCallback = new BoundSupplier(this, (byte)3);
        lazyDatabase = new LazyValue(internalCallback);
    }

    @Override
    public final WritableDb openWritable(){
        return ((HelperCore) this.lazyDatabase.getValue()).database(true);
    }

    @Override
    public final void setWriteAheadLoggingEnabled (boolean enabled){
        LazyValue lazy = this.lazyDatabase;
        if (lazy.isInitialized()) {
            ((HelperCore) lazy.getValue()).setWriteAheadLoggingEnabled(enabled);
        }
        // The flag is kept even when the core does not exist yet.
        this.writeAheadLogging = enabled;
    }

    @Override
    public final String getDatabaseName(){
        return this.name;
    }

    @Override
    public final void close(){
        LazyValue lazy = this.lazyDatabase;
        if (lazy.isInitialized()) {
            ((HelperCore) lazy.getValue()).close();
        }
    }

}
