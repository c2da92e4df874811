// Build step run by Maven (exec-maven-plugin, generate-sources) with the JDK that runs Maven:
//   java -cp "target/tools/*" tools/Prepare.java <basedir>
// 1. unpacks every AAR dependency (target/aars, copied there in initialize), jetifying the two support-library builds,
//    and puts their classes on the class path (target/classes; androidx.test:monitor into target/test-classes);
// 2. rewrites the few aapt2-only forms in the AARs' res that Debian's aapt v1 cannot read;
// 3. runs aapt: R.java for the app and each library package with resources, and target/resources.ap_ for Robolectric;
// 4. copies the sources to compile (src/main/java and stubs/java, less the README's left-out list) into target/src-main.
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class Prepare {
    static Path base, target;
    static final List<String> JETIFY = List.of("recyclerview-swipe", "ucrop", "refresh-");
    static final List<String> TEST_ONLY = List.of("monitor", "espresso-idling-resource");

    public static void main(String[] args) throws Exception {
        base = Paths.get(args.length > 0 ? args[0] : ".").toAbsolutePath().normalize();
        target = base.resolve("target");
        Path classes = Files.createDirectories(target.resolve("lib-classes"));
        Path testClasses = Files.createDirectories(target.resolve("test-classes"));
        Path aarDir = target.resolve("aar");
        List<Path> resDirs = new ArrayList<>();
        Set<String> packages = new TreeSet<>();
        Path stamp = aarDir.resolve(".done");
        boolean fresh = !Files.exists(stamp);
        try (Stream<Path> s = Files.list(target.resolve("aars"))) {
            for (Path aar : s.sorted().collect(Collectors.toList())) {
                String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
                Path out = aarDir.resolve(name);
                if (fresh) {
                    Path src = aar;
                    if (JETIFY.stream().anyMatch(name::startsWith)) src = jetify(aar);
                    unzip(src, out);
                    boolean testOnly = TEST_ONLY.stream().anyMatch(name::startsWith);
                    Path into = testOnly ? testClasses : classes;
                    if (Files.exists(out.resolve("classes.jar"))) unzip(out.resolve("classes.jar"), into);
                    if (Files.isDirectory(out.resolve("libs")))
                        try (Stream<Path> libs = Files.list(out.resolve("libs"))) {
                            for (Path lib : libs.filter(p -> p.toString().endsWith(".jar")).collect(Collectors.toList())) unzip(lib, into);
                        }
                    if (Files.isDirectory(out.resolve("res"))) fixRes(out.resolve("res"));
                }
                Path res = out.resolve("res");
                if (Files.isDirectory(res) && !TEST_ONLY.stream().anyMatch(name::startsWith) && hasFiles(res)) {
                    resDirs.add(res);
                    packages.add(manifestPackage(out.resolve("AndroidManifest.xml")));
                }
            }
        }
        deleteTree(classes.resolve("META-INF"));
        if (fresh) Files.writeString(stamp, "");
        linkTree(classes, Files.createDirectories(target.resolve("classes")));
        aapt(resDirs, packages);
        copySources();
        Path cfg = Files.createDirectories(testClasses.resolve("com/android/tools"));
        Files.writeString(cfg.resolve("test_config.properties"),
                "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                        + "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                        + "android_custom_package=com.prireno.mxn\n");
    }

    static Path jetify(Path aar) throws Exception {
        Path out = Files.createDirectories(target.resolve("jetified")).resolve(aar.getFileName());
        Processor p = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, false, null);
        p.transform2(Set.of(new FileMapping(aar.toFile(), out.toFile())), true, false);
        return out;
    }

    static boolean hasFiles(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) { return s.anyMatch(Files::isRegularFile); }
    }

    static String manifestPackage(Path manifest) throws IOException {
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        if (!m.find()) throw new IllegalStateException("no package in " + manifest);
        return m.group(1);
    }

    /** The aapt2-only forms in library res that aapt v1 cannot read, rewritten to their v1 equivalents. */
    static void fixRes(Path res) throws IOException {
        List<Path> xmls;
        try (Stream<Path> s = Files.walk(res)) {
            xmls = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        for (Path p : xmls) {
            String original = Files.readString(p), text = original;
            text = text.replaceAll("<attr name=\"android:lStar\"\\s*/>", "");
            text = text.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            text = text.replaceAll("<attr format=\"[^\"]*\" name=\"(android:[A-Za-z]+)\"\\s*/>", "<attr name=\"$1\"/>");
            text = text.replaceAll("<attr name=\"(android:[A-Za-z]+)\" format=\"[^\"]*\"\\s*/>", "<attr name=\"$1\"/>");
            if (p.getParent().getFileName().toString().startsWith("layout")) {
                Matcher m = Pattern.compile("\"@id/([A-Za-z0-9_]+)\"").matcher(text);
                StringBuffer sb = new StringBuffer();
                Set<String> seen = new HashSet<>();
                while (m.find()) {
                    boolean first = seen.add(m.group(1)) && !declaredBefore(text, m.start(), m.group(1));
                    m.appendReplacement(sb, Matcher.quoteReplacement(first ? "\"@+id/" + m.group(1) + "\"" : m.group()));
                }
                m.appendTail(sb);
                text = sb.toString();
            }
            if (!text.equals(original)) Files.writeString(p, text);
        }
    }

    static boolean declaredBefore(String text, int at, String id) {
        return text.substring(0, at).contains("\"@+id/" + id + "\"");
    }

    static void aapt(List<Path> libRes, Set<String> packages) throws Exception {
        Path gen = target.resolve("generated-r");
        deleteTree(gen);
        Files.createDirectories(gen);
        Path assets = base.resolve("src/main/assets");
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString()));
        for (Path r : List.of(dataBindingStripped(base.resolve("src/main/res")), base.resolve("stubs/res")))
            if (Files.isDirectory(r)) { cmd.add("-S"); cmd.add(r.toString()); }
        for (Path r : libRes) { cmd.add("-S"); cmd.add(r.toString()); }
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        cmd.addAll(List.of("-I", "/usr/share/android-framework-res/framework-res.apk", "-J", gen.toString(),
                "-F", target.resolve("resources.ap_").toString()));
        packages.remove("com.prireno.mxn");
        packages.add("com.raldaren.emilibrary");
        packages.add("com.kevin.photo_browse");
        cmd.add("--extra-packages");
        cmd.add(String.join(":", packages));
        Process pr = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String log = new String(pr.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (pr.waitFor() != 0) {
            System.err.println(log);
            throw new IllegalStateException("aapt failed");
        }
        try (Stream<Path> s = Files.walk(gen)) {
            for (Path r : s.filter(p -> p.toString().endsWith("R.java")).collect(Collectors.toList()))
                Files.writeString(r, Files.readString(r).replaceAll("(?s)/\\*.*?\\*/", ""));
        }
    }

    /**
     * A copy of the app's res in which each data-binding layout is what the data-binding compiler hands to aapt: the
     * <layout> wrapper and its <data> block gone, the inner root keeping the tags the generated bindings read.
     */
    static Path dataBindingStripped(Path res) throws IOException {
        Path out = target.resolve("res-main");
        deleteTree(out);
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                Path to = out.resolve(res.relativize(f).toString());
                Files.createDirectories(to.getParent());
                String text = f.toString().endsWith(".xml") ? Files.readString(f) : null;
                Matcher m = text == null ? null : Pattern.compile("<layout([^>]*)>").matcher(text);
                if (m == null || !m.find()) { Files.copy(f, to); continue; }
                String body = text.substring(m.end()).replaceAll("(?s)<data\\s*/>|<data>.*?</data>", "")
                        .replaceFirst("</layout>\\s*$", "");
                body = body.replaceFirst("<([A-Za-z][\\w.]*)", "<$1" + Matcher.quoteReplacement(m.group(1)));
                Files.writeString(to, text.substring(0, m.start()) + body.trim() + "\n");
            }
        }
        return out;
    }

    static void copySources() throws IOException {
        // The one left-out list is the README's section "Files left out of the build": a line "- `path` — why" a file.
        Set<String> leftOut = new HashSet<>();
        boolean inSection = false;
        for (String line : Files.readAllLines(base.resolve("README.md"))) {
            if (line.startsWith("## ")) inSection = line.startsWith("## Files left out of the build");
            Matcher m = Pattern.compile("^- `([^`]+)`").matcher(line);
            if (inSection && m.find()) leftOut.add(m.group(1));
        }
        Path out = target.resolve("src-main");
        deleteTree(out);
        Files.createDirectories(out);
        for (String root : List.of("src/main/java", "stubs/java", "target/generated-r")) {
            Path r = base.resolve(root);
            if (!Files.isDirectory(r)) continue;
            try (Stream<Path> s = Files.walk(r)) {
                for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                    String rel = base.relativize(f).toString();
                    if (leftOut.contains(rel) || !(rel.endsWith(".java") || rel.endsWith(".kt"))) continue;
                    Path to = out.resolve(r.relativize(f).toString());
                    Files.createDirectories(to.getParent());
                    Files.copy(f, to, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    static void unzip(Path zip, Path into) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path to = into.resolve(e.getName()).normalize();
                if (!to.startsWith(into)) continue;
                if (e.isDirectory()) { Files.createDirectories(to); continue; }
                Files.createDirectories(to.getParent());
                Files.copy(in, to, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** Library classes reach target/classes, the first entry of every Maven class path, as hard links. */
    static void linkTree(Path from, Path to) throws IOException {
        try (Stream<Path> s = Files.walk(from)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                Path t = to.resolve(from.relativize(f).toString());
                if (Files.exists(t)) continue;
                Files.createDirectories(t.getParent());
                Files.createLink(t, f);
            }
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}
