// The named roots of a FileProvider, read from its android.support.FILE_PROVIDER_PATHS meta-data, for building content URIs.
package paths;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.XmlResourceParser;
import android.os.Environment;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

/**
 * Maps each root name of a provider's paths XML (files-path, cache-path, ...) to the canonical
 * directory it stands for. Strategies are read once per authority and kept.
 */
public final class RootPathStrategy {

    private static final String META_DATA_FILE_PROVIDER_PATHS = "android.support.FILE_PROVIDER_PATHS";
    private static final HashMap<String, RootPathStrategy> CACHE = new HashMap<>();

    public final String authority;
    /** Root name to canonical root directory (File). */
    public final HashMap roots = new HashMap();

    private RootPathStrategy(String authority) {
        this.authority = authority;
    }

    /** The strategy of the provider declared with this authority; throws if there is none. */
    public static RootPathStrategy forAuthority(Context context, String authority) {
        synchronized (CACHE) {
            RootPathStrategy strategy = CACHE.get(authority);
            if (strategy == null) {
                try {
                    strategy = parse(context, authority);
                } catch (IOException | XmlPullParserException e) {
                    throw new IllegalArgumentException("Failed to parse " + META_DATA_FILE_PROVIDER_PATHS + " meta-data", e);
                }
                CACHE.put(authority, strategy);
            }
            return strategy;
        }
    }

    /** True when the canonical file path is the root itself or lies under it. */
    public static boolean belongsToRoot(String canonicalPath, String rootPath) {
        if (rootPath.endsWith("/") && rootPath.length() > 1) {
            rootPath = rootPath.substring(0, rootPath.length() - 1);
        }
        return canonicalPath.equals(rootPath) || canonicalPath.startsWith(rootPath.equals("/") ? "/" : rootPath + "/");
    }

    private static RootPathStrategy parse(Context context, String authority) throws IOException, XmlPullParserException {
        PackageManager packageManager = context.getPackageManager();
        ProviderInfo info = packageManager.resolveContentProvider(authority, PackageManager.GET_META_DATA);
        if (info == null) {
            throw new IllegalArgumentException("Couldn't find meta-data for provider with authority " + authority);
        }
        XmlResourceParser in = info.loadXmlMetaData(packageManager, META_DATA_FILE_PROVIDER_PATHS);
        if (in == null) {
            throw new IllegalArgumentException("Missing " + META_DATA_FILE_PROVIDER_PATHS + " meta-data");
        }
        RootPathStrategy strategy = new RootPathStrategy(authority);
        try {
            int type;
            while ((type = in.next()) != XmlPullParser.END_DOCUMENT) {
                if (type != XmlPullParser.START_TAG) {
                    continue;
                }
                String tag = in.getName();
                String name = in.getAttributeValue(null, "name");
                String path = in.getAttributeValue(null, "path");
                File target = baseDir(context, tag);
                if (target == null) {
                    continue;
                }
                if (name == null || name.isEmpty()) {
                    throw new IllegalArgumentException("Name must not be empty");
                }
                File root = path == null ? target : new File(target, path);
                strategy.roots.put(name, root.getCanonicalFile());
            }
        } finally {
            in.close();
        }
        return strategy;
    }

    /** The directory a paths-XML tag is relative to, or null for a tag that names none here. */
    private static File baseDir(Context context, String tag) {
        switch (tag) {
            case "root-path":
                return new File("/");
            case "files-path":
                return context.getFilesDir();
            case "cache-path":
                return context.getCacheDir();
            case "external-path":
                return Environment.getExternalStorageDirectory();
            case "external-files-path": {
                File[] dirs = context.getExternalFilesDirs(null);
                return dirs.length > 0 ? dirs[0] : null;
            }
            case "external-cache-path": {
                File[] dirs = context.getExternalCacheDirs();
                return dirs.length > 0 ? dirs[0] : null;
            }
            case "external-media-path": {
                File[] dirs = context.getExternalMediaDirs();
                return dirs.length > 0 ? dirs[0] : null;
            }
            default:
                return null;
        }
    }
}
