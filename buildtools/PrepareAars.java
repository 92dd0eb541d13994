/*
 * Build helper, run by the pom (maven-antrun-plugin) with jetifier-processor on its class path:
 * unpacks every AAR copied to target/aar-files, rewrites those built on the old support library to
 * androidx with the served Jetifier, puts each classes.jar on the class path (target/classes), makes the
 * newer value files readable for aapt v1, then runs aapt to generate R and the resource apk that
 * Robolectric reads.
 *
 * Args: targetDir manifest resDir frameworkRes generatedR resourceApk extraPackage...
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

public class PrepareAars {

    public static void main(String[] args) throws Exception {
        Path target = Paths.get(args[0]);
        Path aarFiles = target.resolve("aar-files");
        Path aars = target.resolve("aars");
        Path classes = target.resolve("classes");
        Files.createDirectories(aars);
        Files.createDirectories(classes);

        List<String> resDirs = new ArrayList<>();
        Set<String> packages = new TreeSet<>();
        // The TreeSet keeps the extra packages sorted and drops duplicates, so a package named
        // both on the command line and in an AAR manifest reaches --extra-packages once.
        for (int i = 6; i < args.length; i++) packages.add(args[i]);

        File[] files = aarFiles.toFile().listFiles((d, n) -> n.endsWith(".aar"));
        // Sorting by file name fixes the order in which the AARs are unpacked and their res
        // directories are passed to aapt as -S, so the order is the same from run to run.
        Arrays.sort(files);
        for (File aar : files) {
            String name = aar.getName().replaceAll("\\.aar$", "");
            Path dir = aars.resolve(name);
            Path stamp = dir.resolve(".done");
            // The .done stamp makes unpacking incremental: an AAR is unpacked again only when its
            // stamp is missing or older than the AAR file, for example after a newer AAR was
            // copied over the old one.
            if (!Files.exists(stamp) || Files.getLastModifiedTime(stamp).toMillis() < aar.lastModified()) {
                File source = aar;
                // AARs named core-1.*, monitor-1.* or versionedparcelable-1.* skip the byte scan
                // and go through unchanged; any other AAR is rewritten only when
                // namesSupportLibrary finds a support-library name inside it.
                if (!aar.getName().matches("(core|monitor|versionedparcelable)-1\\..*") && namesSupportLibrary(aar)) {
                    // The rewritten copy keeps the AAR's file name under aar-jetified, and from
                    // here on the unpacking reads that copy instead of the original.
                    File jetified = target.resolve("aar-jetified").resolve(aar.getName()).toFile();
                    jetified.getParentFile().mkdirs();
                    Processor processor = Processor.Companion.createProcessor3(
                            ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null);
                    processor.transform(Collections.singleton(new FileMapping(aar, jetified)), true);
                    source = jetified;
                    System.out.println("jetified " + aar.getName());
                }
                // The old tree is removed first, so entries that a newer AAR no longer has do not
                // stay behind.
                deleteTree(dir);
                unzip(source.toPath(), dir);
                fixValues(dir.resolve("res"));
                // The stamp is written last, so a failure in any step above leaves no stamp and
                // the AAR is processed again on the next run.
                Files.write(stamp, new byte[0]);
            }
            // This part runs on every build, stamped or not: the classes of all AARs are merged
            // into one directory, and a class at the same path in a later AAR overwrites the
            // earlier one.
            Path classesJar = dir.resolve("classes.jar");
            if (Files.exists(classesJar)) unzip(classesJar, classes);
            Path libs = dir.resolve("libs");
            if (Files.isDirectory(libs)) {
                try (DirectoryStream<Path> s = Files.newDirectoryStream(libs, "*.jar")) {
                    for (Path jar : s) unzip(jar, classes);
                }
            }
            Path res = dir.resolve("res");
            // Only res directories that hold something are passed to aapt.
            if (Files.isDirectory(res) && res.toFile().list().length > 0) resDirs.add(res.toString());
            // Every unpacked AAR needs an AndroidManifest.xml or readAllBytes throws; the first
            // package="..." attribute is taken as the library's package, so aapt writes an R class
            // for it as well.
            String manifest = new String(Files.readAllBytes(dir.resolve("AndroidManifest.xml")), StandardCharsets.UTF_8);
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
            if (m.find()) packages.add(m.group(1));
        }

        Path generated = Paths.get(args[4]);
        Files.createDirectories(generated);
        // -f overwrites existing outputs, -m puts R in package directories under -J, and
        // --auto-add-overlay lets the library res directories add resources that the main res
        // directory does not declare.
        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", args[1], "-S", args[2]));
        for (String r : resDirs) {
            cmd.add("-S");
            cmd.add(r);
        }
        // An assets directory next to the manifest is packed into the resource apk as well.
        Path assets = Paths.get(args[1]).getParent().resolve("assets");
        if (Files.isDirectory(assets)) {
            cmd.add("-A");
            cmd.add(assets.toString());
        }
        cmd.addAll(Arrays.asList("-I", args[3], "-J", generated.toString(),
                "--extra-packages", String.join(":", packages), "-F", args[5]));
        // aapt is looked up on the PATH; its output goes to this process's console, and a non-zero
        // exit fails the build.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
    }

    /**
     * Scans raw bytes instead of parsing: every entry of the AAR, and every entry of any nested
     * .jar such as classes.jar, is searched for the slash form used in class files or the dot form
     * used in XML. It returns on the first hit; each entry is read fully into memory.
     */
    private static boolean namesSupportLibrary(File aar) throws IOException {
        byte[] needle1 = "android/support/".getBytes(StandardCharsets.UTF_8);
        byte[] needle2 = "android.support.".getBytes(StandardCharsets.UTF_8);
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(aar))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                byte[] data = readAll(in);
                if (e.getName().endsWith(".jar")) {
                    try (ZipInputStream jar = new ZipInputStream(new ByteArrayInputStream(data))) {
                        for (ZipEntry c; (c = jar.getNextEntry()) != null; ) {
                            byte[] cls = readAll(jar);
                            if (contains(cls, needle1) || contains(cls, needle2)) return true;
                        }
                    }
                } else if (contains(data, needle1) || contains(data, needle2)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A plain byte-by-byte search; when data is shorter than the needle the loop never runs and
     * the result is false.
     */
    private static boolean contains(byte[] data, byte[] needle) {
        outer:
        for (int i = 0; i <= data.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (data[i + j] != needle[j]) continue outer;
            return true;
        }
        return false;
    }

    /** aapt v1 reads neither {@code <id name="x"/>} nor the android:lStar attribute of newer value files. */
    private static void fixValues(Path res) throws IOException {
        // A library without a res directory is left alone.
        if (!Files.isDirectory(res)) return;
        try (DirectoryStream<Path> dirs = Files.newDirectoryStream(res, "values*")) {
            for (Path dir : dirs) {
                try (DirectoryStream<Path> xmls = Files.newDirectoryStream(dir, "*.xml")) {
                    for (Path xml : xmls) {
                        String text = new String(Files.readAllBytes(xml), StandardCharsets.UTF_8);
                        // Only values* folders are touched: <id name="x"/> becomes <item type="id"
                        // name="x"/>, and a bare <attr name="android:lStar"/> declaration is
                        // deleted.
                        String fixed = text.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                                .replaceAll("<attr name=\"android:lStar\"\\s*/>", "");
                        // A file is written back only when a replacement changed it, so untouched
                        // files keep their modification time.
                        if (!fixed.equals(text)) Files.write(xml, fixed.getBytes(StandardCharsets.UTF_8));
                    }
                }
            }
        }
    }

    private static void unzip(Path zip, Path to) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // The entry name is resolved and normalized against the target; a name that ends
                // up outside it and anything under META-INF/ are skipped, which keeps jar
                // manifests out of target/classes.
                Path out = to.resolve(e.getName()).normalize();
                if (!out.startsWith(to) || e.getName().startsWith("META-INF/")) continue;
                if (e.isDirectory()) {
                    Files.createDirectories(out);
                } else {
                    // Parents are created on demand, because a zip does not have to list its
                    // directories as entries.
                    Files.createDirectories(out.getParent());
                    Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        // Reads the current stream or zip entry until read reports the end.
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        List<Path> paths = new ArrayList<>();
        try (java.util.stream.Stream<Path> s = Files.walk(dir)) {
            // Files.walk yields each directory before its contents; the stream is closed before
            // anything is deleted.
            s.forEach(paths::add);
        }
        // Reversed, children come before their parents, so every directory is empty by the time it
        // is deleted.
        Collections.reverse(paths);
        for (Path p : paths) Files.delete(p);
    }
}
