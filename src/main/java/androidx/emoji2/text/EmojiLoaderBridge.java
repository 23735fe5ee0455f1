package androidx.emoji2.text;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Public bridge to EmojiCompat.Config's protected metadata loader (emoji2 1.x): starts loading the
 * emoji metadata of a config on a background executor, as EmojiCompatInitializer's default loader
 * does, and shuts the executor down once the load has succeeded or failed.
 */
public final class EmojiLoaderBridge {
    private EmojiLoaderBridge() {
    }

    public static void load(EmojiCompat.Config config, final EmojiCompat.MetadataRepoLoaderCallback callback,
            final ThreadPoolExecutor executor) {
        config.getMetadataRepoLoader().load(new EmojiCompat.MetadataRepoLoaderCallback() {
            @Override
            public void onLoaded(MetadataRepo metadataRepo) {
                try {
                    callback.onLoaded(metadataRepo);
                } finally {
                    executor.shutdown();
                }
            }

            @Override
            public void onFailed(Throwable throwable) {
                try {
                    callback.onFailed(throwable);
                } finally {
                    executor.shutdown();
                }
            }
        });
    }
}
