/*
 * Build step that Maven runs before compiling (exec-maven-plugin, generate-sources): it turns the
 * AAR libraries that maven-dependency-plugin copied into target/aar into what a JVM build and
 * Robolectric use.
 *  1. Jetifier rewrites the two libraries built on the old support library to androidx.
 *  2. Each AAR's classes.jar and libs/*.jar are unpacked into target/classes (the test AARs into
 *     target/test-libs, which surefire adds to the tests' classpath).
 *  3. aapt2 compiles each AAR's res/ and src/main/res, then links them with the manifest and the
 *     assets into target/aapt/resources.apk, keeping the ids of the committed R classes, and
 *     writes the R classes of the libraries into target/generated-sources/aapt; the tests'
 *     target/aapt/test-resources.apk also holds src/test/assets.
 * Run as: java -cp 'target/aar/jetifier/*' tools/PrepareAndroid.java <project dir>
 */

import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class PrepareAndroid {
    private static final String AAPT2 = "aapt2";
    private static final String FRAMEWORK_RES = "/usr/share/android-framework-res/framework-res.apk";
    /** Libraries built on com.android.support, rewritten to androidx. */
    private static final Set<String> SUPPORT_LIBRARIES = Set.of("core-0.9.6.0.aar", "library-1.4.2.aar");
    /** R classes committed with the sources; aapt2's copies of them are dropped. */
    private static final String[] COMMITTED_R = {
            "com/melteno/answer/R.java", "androidx/cardview/R.java", "androidx/lifecycle/viewmodel/ktx/R.java"};

    public static void main(String[] args) throws Exception {
        Path base = Path.of(args[0]);
        Path target = base.resolve("target");
        Path aars = target.resolve("aar");
        Path aapt = target.resolve("aapt");
        Path generated = target.resolve("generated-sources/aapt");
        // Both trees are rebuilt from scratch, so R classes or compiled zips of a library that is
        // no longer copied do not linger.
        deleteTree(aapt);
        deleteTree(generated);
        Files.createDirectories(aapt);
        Files.createDirectories(generated);

        // Runs before the unpacking below, which takes the jetified copy of an AAR wherever one
        // exists.
        jetify(aars.resolve("main"), aars.resolve("jetified"));

        // The shared link arguments. --stable-ids keeps the ids of the committed R classes, so
        // code compiled against them finds the same resources.
        List<String> link = new ArrayList<>(List.of(AAPT2, "link", "-I", FRAMEWORK_RES,
                "--manifest", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-A", base.resolve("src/main/assets").toString(), "--auto-add-overlay",
                "--stable-ids", writeStableIds(base, aapt).toString()));
        List<String> packages = new ArrayList<>();
        for (Path aar : list(aars.resolve("main"))) {
            Path jetified = aars.resolve("jetified").resolve(aar.getFileName());
            Path unpacked = aapt.resolve("libs").resolve(aar.getFileName().toString().replace(".aar", ""));
            unzip(Files.exists(jetified) ? jetified : aar, unpacked);
            unpackJars(unpacked, target.resolve("classes"));
            Path res = unpacked.resolve("res");
            // Only an AAR with a non-empty res folder is compiled and passed as an -R overlay.
            if (Files.isDirectory(res) && !list(res).isEmpty()) {
                Path zip = aapt.resolve(unpacked.getFileName() + ".zip");
                run(AAPT2, "compile", "--dir", res.toString(), "-o", zip.toString());
                link.add("-R");
                link.add(zip.toString());
            }
            Path rTxt = unpacked.resolve("R.txt");
            // A library whose R.txt is missing or empty gets no R class; the others are named to
            // --extra-packages so aapt2 writes one R class per package.
            if (Files.exists(rTxt) && Files.size(rTxt) > 0) {
                packages.add(manifestPackage(unpacked.resolve("AndroidManifest.xml")));
            }
        }
        for (Path aar : list(aars.resolve("test"))) {
            // Test AARs keep their full file name as folder and go under test-libs, apart from the
            // main libraries.
            Path unpacked = aapt.resolve("test-libs").resolve(aar.getFileName().toString());
            unzip(aar, unpacked);
            unpackJars(unpacked, target.resolve("test-libs"));
        }

        Path app = aapt.resolve("app.zip");
        run(AAPT2, "compile", "--dir", base.resolve("src/main/res").toString(), "-o", app.toString());
        // The app's resources come last, so as the final overlay they override a library resource
        // of the same name.
        link.add("-R");
        link.add(app.toString());
        link.add("--extra-packages");
        link.add(String.join(":", packages));
        // A copy taken before --java and -o are added, so the test link below writes no R sources
        // and only its own APK.
        List<String> main = new ArrayList<>(link);
        main.addAll(List.of("--java", generated.toString(), "-o", aapt.resolve("resources.apk").toString()));
        run(main.toArray(new String[0]));
        // The tests' resources add the test inputs (a malformed bank) that the app doesn't ship.
        link.addAll(List.of("-A", base.resolve("src/test/assets").toString(),
                "-o", aapt.resolve("test-resources.apk").toString()));
        run(link.toArray(new String[0]));
        // aapt2 also wrote R classes for these packages; deleting them after both links leaves
        // only the committed copies, whose ids the stable ids match.
        for (String committed : COMMITTED_R) {
            Files.deleteIfExists(generated.resolve(committed));
        }
    }

    private static void jetify(Path from, Path to) throws IOException {
        Files.createDirectories(to);
        Set<FileMapping> mappings = new HashSet<>();
        for (String name : SUPPORT_LIBRARIES) {
            mappings.add(new FileMapping(from.resolve(name).toFile(), to.resolve(name).toFile()));
        }
        Processor processor = Processor.Companion.createProcessor3(
                ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null);
        processor.transform2(mappings, true, false);
    }

    /**
     * One line per id of the committed R classes, so that aapt2 gives the resources those ids (a
     * style's dots are underscores in R); aapt2 ignores lines that name no resource.
     */
    private static Path writeStableIds(Path base, Path aapt) throws IOException {
        Pattern type = Pattern.compile("class (\\w+) \\{");
        // Only app ids (0x7f plus six hex digits) count; e.g. "int app_name = 0x7f0f001b;" under
        // class string gives "com.melteno.answer:string/app_name = 0x7f0f001b".
        Pattern field = Pattern.compile("int (\\w+) = (0x7f[0-9a-f]{6});");
        List<String> lines = new ArrayList<>();
        for (String committed : COMMITTED_R) {
            String current = null;
            for (String line : Files.readAllLines(base.resolve("src/main/java").resolve(committed))) {
                Matcher t = type.matcher(line);
                if (t.find()) {
                    current = t.group(1);
                }
                Matcher f = field.matcher(line);
                // Styleable entries are skipped as they are not resources of their own. A field
                // met before any class line gives a line with type null, which names no resource.
                if (f.find() && !"styleable".equals(current)) {
                    // E.g. style Theme_App becomes Theme.App; a style whose name really holds an
                    // underscore then names no resource and keeps no fixed id.
                    String name = "style".equals(current) ? f.group(1).replace('_', '.') : f.group(1);
                    lines.add("com.melteno.answer:" + current + "/" + name + " = " + f.group(2));
                }
            }
        }
        Path ids = aapt.resolve("stable-ids.txt");
        Files.write(ids, lines);
        return ids;
    }

    private static String manifestPackage(Path manifest) throws IOException {
        Matcher m = Pattern.compile("package=\"([^\"]+)\"")
                .matcher(new String(Files.readAllBytes(manifest), StandardCharsets.UTF_8));
        // A manifest without a package attribute stops the build, since --extra-packages needs the
        // name.
        if (!m.find()) {
            throw new IOException("no package in " + manifest);
        }
        return m.group(1);
    }

    private static void unpackJars(Path unpacked, Path classes) throws IOException {
        List<Path> jars = new ArrayList<>(List.of(unpacked.resolve("classes.jar")));
        jars.addAll(list(unpacked.resolve("libs")));
        for (Path jar : jars) {
            if (Files.exists(jar)) {
                unzip(jar, classes);
            }
        }
        // Every jar's manifest lands on this same path; removing it leaves none of the libraries'
        // manifests in the output.
        Files.deleteIfExists(classes.resolve("META-INF/MANIFEST.MF"));
    }

    private static void unzip(Path zip, Path into) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                Path out = into.resolve(entry.getName());
                if (entry.isDirectory()) {
                    Files.createDirectories(out);
                } else {
                    Files.createDirectories(out.getParent());
                    // REPLACE_EXISTING lets later jars overwrite same-named entries and lets the
                    // step rerun over an existing target/classes.
                    Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    private static List<Path> list(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) {
            return Collections.emptyList();
        }
        try (Stream<Path> files = Files.list(dir)) {
            // Sorted so the -R overlay order, and with it which library wins a clash, is the same
            // on every file system.
            return files.sorted().toList();
        }
    }

    private static void deleteTree(Path dir) throws IOException {
        if (Files.exists(dir)) {
            try (Stream<Path> files = Files.walk(dir)) {
                // Reverse order puts children before their directories, so each directory is empty
                // when deleted; a failed delete is ignored.
                files.sorted(Collections.reverseOrder()).map(Path::toFile).forEach(File::delete);
            }
        }
    }

    private static void run(String... command) throws IOException, InterruptedException {
        // stderr joins stdout and is read fully before waitFor, so the tool cannot block on a full
        // pipe and its whole output goes into the error.
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        try (InputStream out = process.getInputStream()) {
            String text = new String(out.readAllBytes(), StandardCharsets.UTF_8);
            if (process.waitFor() != 0) {
                throw new IOException(String.join(" ", command) + " failed:\n" + text);
            }
        }
    }
}
