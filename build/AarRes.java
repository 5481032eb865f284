// Run by exec-maven-plugin in generate-sources (java single-file source launch, Java 11+; no dependencies).
// 1. unpacks every AAR copied by maven-dependency-plugin: classes.jar (+ libs/*.jar) into the class output dir,
//    res/ into target/aapt/res/<aar> (filtered so that aapt v1 / API-29 framework-res accepts it)
// 2. runs aapt v1 once over app res + all library res  ->  resource apk + R.txt (final ids)
// 3. writes R.java for the app package (all symbols) and for every library package (symbols of its R.txt,
//    values taken from the final R.txt), like AGP does
// 4. writes com/android/tools/test_config.properties for Robolectric (binary resources mode)
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Turns the AAR dependencies and the app's res folder into what a plain JVM build and Robolectric
 * need, with main running each step in order. unpackAar supplies the library res folders and
 * package names. collectMacros must read every values file before copyFiltered removes the macro
 * tags. One aapt run produces the final R.txt, which parseSym reads and writeR turns into one R
 * class per package. The static log, dropped and rewritten collect messages and counts from every
 * step, and main prints them at the end.
 */
public class AarRes {
    /**
     * Captures a macro's name and body. DOTALL lets the body span lines, and the lazy .*? stops at
     * the first closing tag, so two macros in one file stay separate.
     */
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    /**
     * Matches the self-closing <id name="x"/> form and the empty <id name="x"></id> form, but not
     * an id tag with text inside.
     */
    static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)");
    /**
     * Matches a self-closing declaration of an android: attribute with a format before or after
     * its name; group 1 holds the full android:name.
     */
    static final Pattern ANDROID_ATTR_FMT = Pattern.compile("<attr\\s+(?:format=\"[^\"]*\"\\s+)?name=\"(android:[^\"]+)\"(?:\\s+format=\"[^\"]*\")?\\s*/>");
    /**
     * Finds a -vNN qualifier that ends the folder name or is followed by another qualifier:
     * values-night-v31 gives 31, while values-v31x does not match.
     */
    static final Pattern API_QUALIFIER = Pattern.compile("-v(\\d+)(-|$)");
    static final int MAX_API = 29; // framework-res.apk of Debian's android-framework-res
    // attributes / resources unknown to API 29 framework-res.apk (aapt's -I); keep in sync with errors seen
    static final Set<String> NEWER_ANDROID_ATTRS = new HashSet<>(Arrays.asList("lStar"));
    static final List<String> log = new ArrayList<>();
    /**
     * Relative paths of skipped folders; the TreeSet keeps them sorted and lists each folder once,
     * however many files it held.
     */
    static final Set<String> dropped = new TreeSet<>();
    /**
     * A one-element array, so the static copyFiltered can raise the count; it counts every XML
     * file whose text changed.
     */
    static final int[] rewritten = {0};

    /**
     * Takes twelve positional arguments: the aapt binary, the framework apk, the app package, the
     * manifest, the app res, the main and test AAR folders, the main and test class outputs, the
     * work dir, the generated sources and the generated test resources.
     */
    public static void main(String[] a) throws Exception {
        long t0 = System.nanoTime();
        String aapt = a[0];
        Path fw = Path.of(a[1]);
        String appPkg = a[2];
        Path manifest = Path.of(a[3]), appRes = Path.of(a[4]);
        Path aarMain = Path.of(a[5]), aarTest = Path.of(a[6]);
        Path classesOut = Path.of(a[7]), testClassesOut = Path.of(a[8]);
        Path work = Path.of(a[9]), genSrc = Path.of(a[10]), genTestRes = Path.of(a[11]);
        // Both trees are cleared first, so the res, symbols or R.java of a removed dependency
        // cannot carry into this run; the class output folders are not cleared.
        deleteTree(work);
        deleteTree(genSrc);
        Files.createDirectories(work);

        // ---- 1. unpack
        record Lib(String name, String pkg, Path res, Path rtxt) {}
        List<Lib> libs = new ArrayList<>();
        // AARs are taken in sorted name order, so a class present in two AARs ends up as the copy
        // from the later file.
        for (Path aar : list(aarMain, ".aar")) {
            String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
            Path dir = work.resolve("aar").resolve(name);
            // pkg is null when the AAR has no manifest or no package attribute, and such a library
            // gets no R class later.
            String pkg = unpackAar(aar, classesOut, dir);
            libs.add(new Lib(name, pkg, dir.resolve("res"), dir.resolve("R.txt")));
        }
        // Test AARs only add classes: their res and R.txt are unpacked but never passed to aapt or
        // writeR.
        for (Path aar : list(aarTest, ".aar")) {
            unpackAar(aar, testClassesOut, work.resolve("aar-test").resolve(aar.getFileName().toString()));
        }

        // ---- resource filtering
        Map<String, String> macros = new HashMap<>();
        // Library macros are collected first and the app's last, so an app macro with the same
        // name replaces the library body.
        for (Lib l : libs) collectMacros(l.res(), macros);
        collectMacros(appRes, macros);
        List<Path> resDirs = new ArrayList<>();
        Path appOut = work.resolve("res").resolve("_app");
        Set<String> navNames = new TreeSet<>();
        // Only the app's graph names are recorded, so only the app's R gets a navigation class.
        copyFiltered(appRes, appOut, macros, navNames);
        resDirs.add(appOut);
        for (Lib l : libs) {
            // An AAR without res is left out of the aapt input, but its R.txt is still used in
            // step 3.
            if (!Files.isDirectory(l.res())) continue;
            Path out = work.resolve("res").resolve(l.name());
            copyFiltered(l.res(), out, macros, null);
            resDirs.add(out);
        }

        log.add("rewrote " + rewritten[0] + " xml files");
        if (!dropped.isEmpty()) log.add("dropped (newer than API " + MAX_API + "): " + dropped);
        // ---- 2. aapt
        Path apk = work.resolve("resources.ap_");
        Path symDir = work.resolve("symbols"), scratchJ = work.resolve("aapt-java");
        Files.createDirectories(symDir);
        Files.createDirectories(scratchJ);
        // --output-text-symbols writes the R.txt with the final ids that step 3 reads; the Java
        // that -m and -J produce in scratchJ is not used.
        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "--auto-add-overlay", "--no-version-vectors",
                "-M", manifest.toString(), "-I", fw.toString(), "-F", apk.toString(),
                "-m", "-J", scratchJ.toString(), "--output-text-symbols", symDir.toString()));
        Path assets = appRes.resolveSibling("assets");
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        for (Path d : resDirs) { cmd.add("-S"); cmd.add(d.toString()); }
        long ta = System.nanoTime();
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // All output is read before waitFor, since a full pipe could otherwise block aapt while it
        // is being waited on; stderr is merged into the same stream.
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = p.waitFor();
        if (!out.isBlank()) System.out.println(out);
        // A failing aapt ends the build with its exit code before any R.java is written.
        if (rc != 0) { System.err.println("aapt failed rc=" + rc); System.exit(rc); }
        log.add(String.format("aapt: %d res dirs, %.1fs", resDirs.size(), (System.nanoTime() - ta) / 1e9));

        // ---- 3. R.java
        Map<String, String> fin = new LinkedHashMap<>();       // "type name" -> value text
        Map<String, String> finDecl = new LinkedHashMap<>();   // "type name" -> java type (int / int[])
        // fin receives every symbol of the final table; when a key repeats, the last line wins.
        for (String line : Files.readAllLines(symDir.resolve("R.txt"))) parseSym(line, fin, finDecl);
        // aapt v1 has no 'navigation' type: graphs were compiled as xml/; give R a navigation class too
        for (String n : navNames) { fin.put("navigation " + n, fin.get("xml " + n)); finDecl.put("navigation " + n, "int"); }
        writeR(genSrc, appPkg, fin.keySet(), fin, finDecl);
        // Seeded with the app package, so neither a library that shares it nor a second AAR with
        // an already seen package gets another R class.
        Set<String> done = new HashSet<>(Set.of(appPkg));
        int missing = 0, rFiles = 1;
        List<String> missingNames = new ArrayList<>();
        for (Lib l : libs) {
            // done.add comes last, so a package counts as done only when the library also has an
            // R.txt.
            if (l.pkg() == null || !Files.exists(l.rtxt()) || !done.add(l.pkg())) continue;
            Map<String, String> mine = new LinkedHashMap<>(), mineDecl = new LinkedHashMap<>();
            for (String line : Files.readAllLines(l.rtxt())) parseSym(line, mine, mineDecl);
            if (mine.isEmpty()) continue;
            // Missing keys go into fin itself, so later libraries and the symbol count in the log
            // see them too.
            for (String k : mine.keySet()) if (!fin.containsKey(k)) {
                // symbol the library was built against but that is not in the final table (dropped -v31 resources,
                // or a transitive dep of another version): styleable indexes keep the library's value, ids become 0
                missing++;
                // A styleable keeps the library's own text, so int styleable Foo_bar 3 stays 3;
                // any other missing symbol, such as an attr or an id, becomes 0.
                fin.put(k, k.startsWith("styleable ") ? mine.get(k) : "0");
                finDecl.put(k, mineDecl.get(k));
                missingNames.add(l.pkg() + ":" + k);
            }
            // Writes only the library's own symbols, but with the final values from fin, so its
            // ids match the resource apk.
            writeR(genSrc, l.pkg(), mine.keySet(), fin, finDecl);
            rFiles++;
        }
        // Written only when something was missing, one package:type name per line.
        if (!missingNames.isEmpty()) Files.write(work.resolve("missing-symbols.txt"), missingNames);
        log.add("R classes: " + rFiles + " packages, " + fin.size() + " symbols, " + missing + " missing");

        // ---- 4. Robolectric build-system config
        Path cfg = genTestRes.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Properties props = new Properties();
        props.setProperty("android_merged_manifest", manifest.toAbsolutePath().toString());
        props.setProperty("android_resource_apk", apk.toAbsolutePath().toString());
        props.setProperty("android_custom_package", appPkg);
        try (Writer w = Files.newBufferedWriter(cfg)) { props.store(w, "generated by build/AarRes.java"); }
        log.add(String.format("AarRes total %.1fs", (System.nanoTime() - t0) / 1e9));
        log.forEach(s -> System.out.println("[AarRes] " + s));
    }

    /**
     * Returns the sorted files of dir whose names end in ext, or an empty list when dir is
     * missing; the sort makes the unpack order, and so which class copy wins, repeatable.
     */
    static List<Path> list(Path dir, String ext) throws IOException {
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.list(dir)) {
            return s.filter(x -> x.toString().endsWith(ext)).sorted().collect(Collectors.toList());
        }
    }

    /** classes.jar and libs/*.jar entries -> classesOut; res/, R.txt, AndroidManifest.xml -> dir. Returns package. */
    static String unpackAar(Path aar, Path classesOut, Path dir) throws IOException {
        String pkg = null;
        Files.createDirectories(dir);
        try (ZipFile z = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(z.entries())) {
                String n = e.getName();
                if (e.isDirectory()) continue;
                // Jar contents go straight into classesOut, so an entry present in several jars
                // keeps the last copy written.
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    try (ZipInputStream in = new ZipInputStream(z.getInputStream(e))) {
                        for (ZipEntry c; (c = in.getNextEntry()) != null; ) {
                            // keep META-INF/*.kotlin_module (Kotlin top-level functions such as activityViewModels,
                            // liveData {} are found through it) and services; skip only the manifest
                            if (c.isDirectory() || c.getName().equals("META-INF/MANIFEST.MF")) continue;
                            Path t = classesOut.resolve(c.getName());
                            // Parent folders are created for each entry, since a jar need not list
                            // its directories.
                            Files.createDirectories(t.getParent());
                            // Copies only the current entry; the stream stops at the end of that
                            // entry, so getNextEntry can move on to the next one.
                            Files.copy(in, t, StandardCopyOption.REPLACE_EXISTING);
                        }
                    }
                } else if (n.startsWith("res/") || n.equals("R.txt") || n.equals("AndroidManifest.xml")) {
                    Path t = dir.resolve(n);
                    Files.createDirectories(t.getParent());
                    try (InputStream in = z.getInputStream(e)) { Files.copy(in, t, StandardCopyOption.REPLACE_EXISTING); }
                    if (n.equals("AndroidManifest.xml")) {
                        // The first package="..." in the manifest text is taken as the library
                        // package.
                        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(t));
                        if (m.find()) pkg = m.group(1);
                    }
                }
            }
        }
        return pkg;
    }

    /**
     * Puts every <macro> from the values folders under res into macros; a missing res adds
     * nothing, and a later file with the same macro name replaces the earlier body.
     */
    static void collectMacros(Path res, Map<String, String> macros) throws IOException {
        if (!Files.isDirectory(res)) return;
        try (Stream<Path> s = Files.walk(res)) {
            // Keeps a walked file when its direct parent folder starts with values, such as values
            // or values-night, and its name ends in .xml.
            for (Path f : s.filter(x -> x.getParent().getFileName().toString().startsWith("values") && x.toString().endsWith(".xml")).collect(Collectors.toList())) {
                Matcher m = MACRO.matcher(Files.readString(f));
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
        }
    }

    static String expandMacros(String s, Map<String, String> macros) {
        for (int i = 0; i < 10 && s.contains("@macro/"); i++) {
            // quoteReplacement keeps a $ or backslash in a macro body from being read as a group
            // reference.
            s = MACRO_REF.matcher(s).replaceAll(r -> Matcher.quoteReplacement(macros.getOrDefault(r.group(1), r.group())));
        }
        return s;
    }

    /** Copy res dir, rewriting what aapt v1 (Android 10) cannot read. navNames != null: app res (navigation -> xml). */
    static void copyFiltered(Path src, Path dst, Map<String, String> macros, Set<String> navNames) throws IOException {
        List<Path> files;
        try (Stream<Path> s = Files.walk(src)) { files = s.filter(Files::isRegularFile).sorted().collect(Collectors.toList()); }
        for (Path f : files) {
            // The qualifier checks look only at the direct parent folder, for example values-v31
            // for res/values-v31/values.xml.
            String dirName = f.getParent().getFileName().toString();
            String rel = src.relativize(f).toString();
            Matcher q = API_QUALIFIER.matcher(dirName);
            // Skips a file whose folder asks for an API above MAX_API: values-v31 and
            // drawable-night-v30 are skipped, values-v29 and drawable-v24 pass.
            if (q.find() && Integer.parseInt(q.group(1)) > MAX_API) { dropped.add(src.relativize(f.getParent()).toString()); continue; }
            if (dirName.equals("navigation") || dirName.startsWith("navigation-")) {
                // aapt v1: "invalid resource directory name: res navigation" -> compile graphs as xml resources
                rel = rel.replaceFirst("^navigation", "xml");
                // Records the graph name as the file name without .xml, so main_graph.xml gives
                // main_graph.
                if (navNames != null) navNames.add(f.getFileName().toString().replaceFirst("\\.xml$", ""));
            }
            Path t = dst.resolve(rel);
            Files.createDirectories(t.getParent());
            // Non-XML files such as PNGs are copied byte for byte and are not rewritten.
            if (!f.toString().endsWith(".xml")) { Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING); continue; }
            String s = Files.readString(f);
            String o = s;
            // Applies to every XML file, so layouts and graphs that point at a graph use its new
            // xml type.
            s = s.replace("@navigation/", "@xml/");
            if (!dirName.startsWith("values")) s = s.replace("\"@id/", "\"@+id/");    // forward @id refs (aapt2 accepts them, aapt v1 does not)
            if (dirName.startsWith("values")) {
                s = ANDROID_ATTR_FMT.matcher(s).replaceAll("<attr name=\"$1\"/>"); // android: attr re-declared with format
                // For example, <dimen name="half">50%</dimen> becomes <item name="half"
                // type="dimen">50%</item>; only bodies that end in % and hold no nested tag match.
                s = s.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>([^<]*%)</dimen>", "<item name=\"$1\" type=\"dimen\">$2</item>"); // fraction dimen
                // collectMacros has already read the macro bodies, so removing the declarations
                // here loses nothing for the expansion below.
                s = MACRO.matcher(s).replaceAll("");                                   // <macro> (aapt2 >= S only)
                s = ID_TAG.matcher(s).replaceAll("<item type=\"id\" name=\"$1\"/>");  // <id name=".."/> shorthand
                // The android: attribute in a styleable becomes a local float attribute named
                // aapt29_android_lStar, which parseSym renames back, so the R field reads
                // Foo_android_lStar as in the library's R.txt.
                for (String at : NEWER_ANDROID_ATTRS)                                  // android:lStar (API 31) in styleables
                    s = s.replace("<attr name=\"android:" + at + "\"/>", "<attr name=\"" + "aapt29_android_" + at + "\" format=\"float\"/>");
            }
            s = expandMacros(s, macros);
            // An unchanged file is still written but is not counted.
            if (!s.equals(o)) rewritten[0]++;
            Files.writeString(t, s);
        }
    }

    // R.txt line: "int anim abc_fade_in 0x7f010000" | "int[] styleable X { 0x1, 0x2 }" | "int styleable X_y 0"
    static void parseSym(String line, Map<String, String> vals, Map<String, String> decl) {
        // Skips blank lines; every other line needs at least four space-separated fields.
        line = line.trim();
        if (line.isEmpty()) return;
        // The limit of 4 keeps an array value whole: int[] styleable X { 0x1, 0x2 } splits into
        // int[], styleable, X and { 0x1, 0x2 }, which is already a valid Java array initializer.
        String[] p = line.split(" ", 4);
        // The key is the type plus the name, with the lStar rename undone: styleable
        // X_aapt29_android_lStar becomes styleable X_android_lStar.
        String key = p[1] + " " + p[2].replace("aapt29_android_", "android_");
        vals.put(key, p[3]);
        decl.put(key, p[0]);
    }

    /**
     * Writes pkg/R.java with one nested class per resource type and one constant per key, taking
     * the value from fin and the Java type from decl; a key with no value in fin is skipped.
     */
    static void writeR(Path genSrc, String pkg, Collection<String> keys, Map<String, String> fin, Map<String, String> decl) throws IOException {
        // The TreeMap puts the type classes in alphabetical order: anim, then attr, then id.
        Map<String, StringBuilder> byType = new TreeMap<>();
        for (String k : keys) {
            String[] tn = k.split(" ", 2);
            String v = fin.get(k);
            if (v == null) continue;
            StringBuilder b = byType.computeIfAbsent(tn[0], x -> new StringBuilder());
            if (decl.get(k).equals("int[]")) b.append("    public static final int[] ").append(tn[1]).append(" = ").append(v).append(";\n");
            else b.append("    public static final int ").append(tn[1]).append(" = ").append(v).append(";\n");
        }
        StringBuilder sb = new StringBuilder("package " + pkg + ";\n\n@SuppressWarnings(\"all\")\npublic final class R {\n  private R() {}\n");
        byType.forEach((t, b) -> sb.append("  public static final class ").append(t).append(" {\n    private ").append(t).append("() {}\n").append(b).append("  }\n"));
        sb.append("}\n");
        // The path follows the package, so com.foo.bar goes to genSrc/com/foo/bar/R.java,
        // replacing any existing file.
        Path f = genSrc.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(f.getParent());
        Files.writeString(f, sb.toString());
    }

    /**
     * Reverse path order puts children before their parent, so each folder is already empty when
     * it is deleted; failed deletes are ignored.
     */
    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) { s.sorted(Comparator.reverseOrder()).forEach(x -> x.toFile().delete()); }
    }
}
