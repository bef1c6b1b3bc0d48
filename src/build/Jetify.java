// Build step (run by exec-maven-plugin after AndroidResources.java): rewrites an AAR's android.support references
// to androidx with Google's jetifier-processor, as the Android Gradle plugin's jetifier does, and puts the rewritten
// classes into the classes directory over the ones AndroidResources copied there. ARouter 1.5.2 calls
// android.support.v4 ActivityCompat/Fragment, and SmartRefreshLayout 2.0.5 android.support.v4 NestedScrolling*
// and design AppBarLayout, which don't exist next to androidx.
// Usage: java -cp <jetifier jars> Jetify.java <in.aar>[:<in.aar>...] <work dir> <classes dir>
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class Jetify {
    public static void main(String[] args) throws Exception {
        Path work = Path.of(args[1]);
        Path classes = Path.of(args[2]);
        Files.createDirectories(work);
        for (String aar : args[0].split(File.pathSeparator)) jetify(new File(aar), work, classes);
    }

    private static void jetify(File in, Path work, Path classes) throws Exception {
        File out = work.resolve(in.getName()).toFile();
        Processor processor = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, false, null);
        processor.transform2(Set.of(new FileMapping(in, out)), true, false);
        int n = 0;
        try (ZipInputStream aar = new ZipInputStream(new BufferedInputStream(Files.newInputStream(out.toPath())))) {
            for (ZipEntry e; (e = aar.getNextEntry()) != null; ) {
                if (!e.getName().equals("classes.jar")) continue;
                try (ZipInputStream jar = new ZipInputStream(new ByteArrayInputStream(aar.readAllBytes()))) {
                    for (ZipEntry c; (c = jar.getNextEntry()) != null; ) {
                        if (c.isDirectory() || !c.getName().endsWith(".class")) continue;
                        Path dest = classes.resolve(c.getName()).normalize();
                        if (!dest.startsWith(classes)) continue;
                        Files.createDirectories(dest.getParent());
                        Files.copy(jar, dest, StandardCopyOption.REPLACE_EXISTING);
                        n++;
                    }
                }
            }
        }
        System.out.println("[jetify] " + in.getName() + ": " + n + " classes rewritten to androidx into " + classes);
    }
}
