/*
 * Receives the metadata loader's outcome for a CompatInternal19. On failure, the error goes to
 * EmojiCompat. On success, the repo and a new processor are stored on compatInternal, and
 * EmojiCompat's load state is set under its init write lock. The waiting callbacks are then posted
 * to the main handler.
 */
package unnamed;

import android.os.Build;

import java.util.ArrayList;

/**
 * Builds the EmojiProcessor once the metadata repo loads, then flushes the init callbacks that
 * queued while loading.
 */
public final class ResultDispatcher extends MetadataRepoLoaderCallback {
    public final CompatInternal19 compatInternal;

    public ResultDispatcher(CompatInternal19 compatInternal) {
        this.compatInternal = compatInternal;
    }

    @Override // unnamed.MetadataRepoLoaderCallback
    public final void onFailed(Throwable error) {
        // Failure is forwarded to EmojiCompat, which handles it.
        this.compatInternal.mEmojiCompat.onMetadataLoadFailed(error);
    }

    @Override // unnamed.MetadataRepoLoaderCallback
    public final void onLoaded(MetadataRepo repo) {
        CompatInternal19 compatInternal = this.compatInternal;
        compatInternal.mMetadataRepo = repo;
        // Exclusions come from the API 34 class on that release or later, and from the
        // reflection-based class before it.
        compatInternal.mProcessor = new EmojiProcessor(compatInternal.mMetadataRepo, compatInternal.mEmojiCompat.mSpanFactory, compatInternal.mEmojiCompat.mGlyphChecker, Build.VERSION.SDK_INT >= 34 ? EmojiExclusions_Api34.getExclusions() : EmojiExclusions_Reflections.getExclusions());
        EmojiCompat emojiCompat = compatInternal.mEmojiCompat;
        ArrayList pending = new ArrayList();
        // The state change and the copy-and-clear of callbacks happen under the write lock
        // together, so no callback can be added between copying and clearing.
        emojiCompat.mInitLock.writeLock().lock();
        try {
            emojiCompat.mLoadState = 1;
            pending.addAll(emojiCompat.mInitCallbacks);
            emojiCompat.mInitCallbacks.clear();
        } finally {
            emojiCompat.mInitLock.writeLock().unlock();
        }
        // The dispatcher receives the copied list, so clearing mInitCallbacks does not empty it.
        // It runs on the main handler after the lock is released.
        emojiCompat.mMainHandler.post(new ListenerDispatcher(pending, emojiCompat.mLoadState, null));
    }
}
