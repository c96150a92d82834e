#!/usr/bin/env python3
"""Android resource/AAR step of a Maven build (no Gradle, no Android SDK). Run by exec-maven-plugin in
generate-sources, after maven-dependency-plugin:build-classpath wrote the resolved AAR files (type=aar) to --aars.

 1. explodes each AAR's classes.jar and libs/*.jar into target/classes (so they are on the compile AND test
    class path: Maven never puts type=aar on a class path);
 2. copies each AAR's res/, dropping what Debian's framework-res.apk (API 29) cannot link: android:* attributes,
    style items and references newer than API 29 (android:lStar, @android:color/system_*, ...). An unknown
    android:X inside a <declare-styleable> becomes a local attr 'android_X', so R.styleable.<S>_android_X
    still exists with a valid index (its value is simply never set);
 3. aapt (v1) package: app res first, then library res in pom order (first -S wins), public.xml ids honoured
    -> target/android/resources.ap_ + R.txt;
 4. writes R.java for the app package and each --extra-packages package (all symbols) and for every library
    package (the symbols of that
    library's own R.txt, values from the app's table) into target/generated-sources/aapt;
 5. writes com/android/tools/test_config.properties (Robolectric's build-system API) to
    target/generated-test-resources/aapt.
Needs: python3, aapt, /usr/share/android-framework-res/framework-res.apk (apt: aapt android-framework-res).
"""
import argparse, hashlib, io, os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

ANDROID_NS = "http://schemas.android.com/apk/res/android"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
FRAMEWORK_API = 29      # Debian's android-framework-res is Android 10
REF = re.compile(r"[@?]\*?android:(?:([a-z\-]+)/)?([A-Za-z0-9_.]+)")
STYLE_PARENT = re.compile(r"^@?\*?android:(?:style/)?([A-Za-z0-9_.]+)$")


def log(msg):
    print("[android-res] " + msg, flush=True)


def framework_names(aapt):
    """public (type, name) pairs of framework-res.apk"""
    out = subprocess.run([aapt, "dump", "resources", FRAMEWORK], check=True, capture_output=True, text=True).stdout
    names = set()
    for m in re.finditer(r"spec resource 0x[0-9a-f]+ android:([a-z\-]+)/(\S+): flags=0x([0-9a-f]+)", out):
        if int(m.group(3), 16) & 0x40000000:
            names.add((m.group(1), m.group(2)))
    return names


def register_ns(text):
    for p, u in re.findall(r'xmlns:([A-Za-z0-9_]+)="([^"]+)"', text):
        if not re.match(r"ns\d+$", p):
            ET.register_namespace(p, u)


class Sanitizer:
    def __init__(self, fw):
        self.fw = fw
        self.attrs = {n for t, n in fw if t == "attr"}
        self.renamed = set()     # android:X styleable entries turned into local attrs android_X
        self.dropped = 0
        self.macros = {}         # aapt2 <macro name=..>: expanded in place, aapt v1 has no macros
        self.dropped_dirs = 0
        self.report = []         # what was dropped or rewritten, written to target/android/dropped.txt
        self.current = ""

    def collect_macros(self, path):
        raw = open(path, encoding="utf-8").read()
        for m in re.finditer(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', raw, re.S):
            self.macros[m.group(1)] = m.group(2).strip()

    def expand_macros(self, text):
        for _ in range(10):
            new = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: self.macros.get(m.group(1), m.group(0)), text)
            if new == text:
                break
            text = new
        return text

    def downgrade_values(self, root):
        """aapt2-only constructs -> aapt v1: <id>, <macro>, duplicate attrs in a declare-styleable"""
        changed = False
        for el in list(root):
            if el.tag == "macro":
                root.remove(el); changed = True
            elif el.tag == "id":
                el.tag = "item"; el.set("type", "id"); changed = True
            elif el.tag == "dimen" and (el.text or "").strip().endswith(("%", "%p")):
                el.tag = "item"; el.set("type", "dimen"); el.set("format", "fraction"); changed = True
            elif el.tag == "declare-styleable":
                seen = set()
                for a in list(el):
                    if a.tag == "attr":
                        n = a.get("name")
                        if n in seen:
                            el.remove(a); changed = True
                        elif n.startswith("android:") and (a.get("format") or len(a)):
                            a.attrib.pop("format", None)   # re-declaring a framework attr's format
                            for c in list(a):
                                a.remove(c)
                            changed = True
                        seen.add(n)
        return changed

    def ref_ok(self, value):
        if not value:
            return True
        for m in REF.finditer(value):
            typ, name = m.group(1), m.group(2)
            if value[m.start()] == "?" and typ is None:
                typ = "attr"
            if typ is None:
                continue
            if (typ, name) not in self.fw:
                return False
        return True

    def attr_ok(self, name):
        return not name.startswith("android:") or name[8:] in self.attrs

    def fix_values(self, root):
        changed = False
        def drop(parent, el):
            parent.remove(el); self.dropped += 1
            self.report.append("%s: dropped <%s name=%s>" % (self.current, el.tag, el.get("name")))
            return True
        for el in list(root):
            if not isinstance(el.tag, str):
                continue
            if el.tag == "style":
                m = STYLE_PARENT.match(el.get("parent") or "")
                if m and ("style", m.group(1)) not in self.fw:
                    changed = drop(root, el); continue
                for it in list(el):
                    if not self.attr_ok(it.get("name", "")) or not self.ref_ok("".join(it.itertext()).strip()):
                        changed = drop(el, it)
            elif el.tag == "declare-styleable":
                for a in el:
                    n = a.get("name", "")
                    if a.tag == "attr" and not self.attr_ok(n):
                        a.set("name", "android_" + n[8:]); self.renamed.add(n[8:]); changed = True
                        self.report.append("%s: styleable %s: %s -> android_%s" % (self.current, el.get("name"), n, n[8:]))
            elif el.tag in ("string-array", "integer-array", "array", "plurals"):
                for it in list(el):
                    if not self.ref_ok("".join(it.itertext()).strip()):
                        changed = drop(el, it)
            elif el.tag != "attr":
                if not self.ref_ok("".join(el.itertext()).strip()):
                    changed = drop(root, el)
        return changed

    def fix_xml(self, root):
        changed = False
        for el in root.iter():
            for k in list(el.attrib):
                unknown_attr = k.startswith("{%s}" % ANDROID_NS) and k.split("}")[1] not in self.attrs
                if unknown_attr or not self.ref_ok(el.attrib[k]):
                    self.report.append("%s: dropped attribute %s=%s" % (self.current, k.replace("{%s}" % ANDROID_NS, "android:"), el.attrib[k]))
                    del el.attrib[k]; self.dropped += 1; changed = True
        return changed

    def suspicious(self, text):
        for m in REF.finditer(text):
            typ = m.group(1) or ("attr" if text[m.start()] == "?" else None)
            if typ and (typ, m.group(2)) not in self.fw:
                return True
        for m in re.finditer(r'\bandroid:([A-Za-z_]+)\s*=|name="android:([A-Za-z_]+)"|parent="@?android:(?:style/)?([^"]+)"', text):
            if m.group(3):
                if ("style", m.group(3)) not in self.fw:
                    return True
            elif (m.group(1) or m.group(2)) not in self.attrs:
                return True
        return False

    def drop_newer_dirs(self, res):
        """resource dirs qualified -v30 and up describe a platform we cannot link against: drop them"""
        gone = []
        for d in sorted(os.listdir(res)):
            m = re.search(r"-v(\d+)(?:-|$)", d)
            if m and int(m.group(1)) > FRAMEWORK_API:
                shutil.rmtree(os.path.join(res, d)); gone.append(d)
                self.report.append("%s: dropped directory %s" % (res, d))
        self.dropped_dirs += len(gone)
        return gone

    def fix_file(self, path, is_values):
        self.current = path
        text = open(path, encoding="utf-8").read()
        expanded = self.expand_macros(text) if "@macro/" in text else text
        if not is_values and '"@id/' in expanded:
            expanded = expanded.replace('"@id/', '"@+id/')   # aapt v1 has no forward references to ids
        needs_v1 = is_values and re.search(r"<macro\b|<id\b|<declare-styleable\b|%p?\s*</dimen>", expanded)
        bad = "android:" in expanded and self.suspicious(expanded)
        if not (needs_v1 or bad):
            if expanded != text:
                open(path, "w", encoding="utf-8").write(expanded)
            return
        register_ns(expanded)
        root = ET.fromstring(expanded.encode("utf-8"))
        changed = expanded != text
        if needs_v1:
            changed = self.downgrade_values(root) or changed
        if bad:
            changed = (self.fix_values if is_values else self.fix_xml)(root) or changed
        if changed:
            ET.ElementTree(root).write(path, encoding="utf-8", xml_declaration=True)


def copy_app_res(src, dst, san):
    """aapt v1 predates the 'navigation' resource type: compile res/navigation*/ as res/xml*/ (R.navigation
    is still generated), rewrite @navigation/ references, and move type="navigation" public ids to type xml."""
    nav_names = []
    shutil.copytree(src, dst)
    for d in sorted(os.listdir(dst)):
        if d == "navigation" or d.startswith("navigation-"):
            x = os.path.join(dst, "xml" + d[len("navigation"):])
            os.makedirs(x, exist_ok=True)
            for fn in os.listdir(os.path.join(dst, d)):
                if os.path.exists(os.path.join(x, fn)):
                    sys.exit("android-res: res/%s/%s clashes with res/xml/%s" % (d, fn, fn))
                shutil.move(os.path.join(dst, d, fn), os.path.join(x, fn))
                nav_names.append(os.path.splitext(fn)[0])
            os.rmdir(os.path.join(dst, d))
    gone = san.drop_newer_dirs(dst)
    if gone:
        log("app res: dropped %s (newer than the API %d framework we link against)" % (", ".join(gone), FRAMEWORK_API))
    # aapt v1 wants every public id declared in values (an @+id in a layout is not enough)
    item_id = r'<item(?=[^>]*\btype="id")[^>]*\bname="([^"]+)"'
    public_id = r'<public(?=[^>]*\btype="id")[^>]*\bname="([^"]+)"'
    declared, public_ids = set(), set()
    for root, _, files in os.walk(dst):
        if os.path.basename(root).startswith("values"):
            for fn in files:
                t = open(os.path.join(root, fn), encoding="utf-8").read()
                declared.update(re.findall(item_id, t) + re.findall(r'<id\s+name="([^"]+)"', t))
                public_ids.update(re.findall(public_id, t))
    missing = sorted(public_ids - declared)
    if missing:
        os.makedirs(os.path.join(dst, "values"), exist_ok=True)
        with open(os.path.join(dst, "values", "zz_public_ids.xml"), "w", encoding="utf-8") as f:
            f.write("<resources>\n" + "".join('  <item type="id" name="%s"/>\n' % n for n in missing) + "</resources>\n")
    for root, _, files in os.walk(dst):
        for fn in files:
            p = os.path.join(root, fn)
            if not fn.endswith(".xml"):
                continue
            if nav_names:
                t = open(p, encoding="utf-8").read()
                t2 = t.replace("@navigation/", "@xml/").replace('type="navigation"', 'type="xml"')
                if t2 != t:
                    open(p, "w", encoding="utf-8").write(t2)
            san.fix_file(p, os.path.basename(root).startswith("values"))
    return sorted(set(nav_names))


A = "{%s}" % ANDROID_NS
TOOLS = "{http://schemas.android.com/tools}"
MERGED_TAGS = ("activity", "activity-alias", "service", "receiver", "provider", "meta-data", "uses-library",
               "profileable", "property")


def merge_manifests(src, lib_manifests, dst, namespace, san):
    """app manifest + the <application> components, <uses-permission> and <queries> of every AAR manifest
    (what AGP's merger contributes; Robolectric resolves activities such as androidx.test's BootstrapActivity
    and installs providers from it). Honours tools:node="remove" / "replace" on app elements."""
    text = open(src, encoding="utf-8").read().replace("${applicationId}", namespace)
    register_ns(text)
    root = ET.fromstring(text)
    if not root.get("package"):
        root.set("package", namespace)
    app = root.find("application")
    if app is None:
        app = ET.SubElement(root, "application")

    def key(el):
        return (el.tag, el.get(A + "name"))

    def full(pkg, el):
        n = el.get(A + "name")
        if n and n.startswith(".") and el.tag != "meta-data":
            el.set(A + "name", pkg + n)
        return el

    app_keys = {key(full(namespace, e)): e for e in app}
    perms = {(e.tag, e.get(A + "name")): e for e in root.findall("uses-permission") + root.findall("permission")}
    added = 0
    for lib_pkg, path in lib_manifests:
        lt = open(path, encoding="utf-8").read().replace("${applicationId}", namespace)
        register_ns(lt)
        lroot = ET.fromstring(lt)
        for p in lroot.findall("uses-permission") + lroot.findall("permission"):
            if (p.tag, p.get(A + "name")) not in perms:
                perms[(p.tag, p.get(A + "name"))] = p; root.insert(0, p)
        for q in lroot.findall("queries"):
            root.append(q)
        lapp = lroot.find("application")
        for el in (list(lapp) if lapp is not None else []):
            if el.tag not in MERGED_TAGS:
                continue
            full(lib_pkg, el)
            mine = app_keys.get(key(el))
            if mine is None:
                app.append(el); app_keys[key(el)] = el; added += 1
            elif mine.get(TOOLS + "node") not in ("remove", "replace"):
                have = {key(c) for c in mine}
                for c in el:            # e.g. androidx.startup initializers under one provider
                    if key(c) not in have:
                        mine.append(c)
    for parent in [root] + list(root.iter()):
        for el in list(parent):
            if el.get(TOOLS + "node") == "remove":
                parent.remove(el)
    san.current = "AndroidManifest.xml"
    san.fix_xml(root)
    ET.ElementTree(root).write(dst, encoding="utf-8", xml_declaration=True)
    return root.get("package"), added


def explode_jar(data, classes_dir, services, written):
    with zipfile.ZipFile(data) as z:
        for info in z.infolist():
            n = info.filename
            if n.endswith("/") or n == "META-INF/MANIFEST.MF" or re.match(r"META-INF/[^/]+\.(SF|RSA|DSA|EC)$", n):
                continue
            if n.startswith("META-INF/services/"):
                services.setdefault(n, []).extend(z.read(n).decode("utf-8", "replace").splitlines())
                continue
            dst = os.path.join(classes_dir, n)
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            with open(dst, "wb") as f:
                f.write(z.read(info))
            written.add(n)


def read_rtxt(path):
    """R.txt -> list of (kind, type, name, value)"""
    out = []
    if not os.path.exists(path):
        return out
    for line in open(path, encoding="utf-8"):
        parts = line.strip().split(" ", 3)
        if len(parts) == 4:
            out.append(tuple(parts))
    return out


def write_r(gen_dir, package, symbols, table, missing_log):
    """symbols: iterable of (kind, type, name); table: {(type, name): (kind, value)}"""
    by_type = {}
    for kind, typ, name in symbols:
        by_type.setdefault(typ, {})[name] = kind
    lines = ["/* generated by android-res.py from aapt R.txt */", "package %s;" % package, "",
             "public final class R {", "  private R() {}"]
    for typ in sorted(by_type):
        lines.append("  public static final class %s {" % typ)
        lines.append("    private %s() {}" % typ)
        for name in sorted(by_type[typ]):
            kind = by_type[typ][name]
            hit = table.get((typ, name))
            if hit is None or hit[0] != kind:
                missing_log.append("%s.R.%s.%s" % (package, typ, name))
                value = "{ }" if kind == "int[]" else "0"
            else:
                value = hit[1]
                if kind == "int[]":
                    value = "{ " + value.strip("{} ").strip() + " }" if value.strip("{} ").strip() else "{ }"
            lines.append("    public static final %s %s = %s;" % (kind, name, value))
        lines.append("  }")
    lines.append("}")
    d = os.path.join(gen_dir, *package.split("."))
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, "R.java"), "w", encoding="utf-8") as f:
        f.write("\n".join(lines) + "\n")


def fingerprint(args, aars, script):
    h = hashlib.sha1()
    h.update(open(script, "rb").read())
    h.update(repr(sorted(vars(args).items())).encode())
    for a in aars:
        st = os.stat(a); h.update(("%s %d %d\n" % (a, st.st_size, int(st.st_mtime))).encode())
    for base in ("res", "assets", "AndroidManifest.xml"):
        p = os.path.join(args.src, base)
        if os.path.isfile(p):
            st = os.stat(p); h.update(("%s %d %d\n" % (p, st.st_size, int(st.st_mtime))).encode())
        for root, _, files in os.walk(p):
            for fn in sorted(files):
                st = os.stat(os.path.join(root, fn))
                h.update(("%s/%s %d %d\n" % (root, fn, st.st_size, int(st.st_mtime))).encode())
    return h.hexdigest()


def main():
    ap = argparse.ArgumentParser()
    ap.add_argument("--aars", required=True, help="file with the AAR paths, path-separator separated")
    ap.add_argument("--namespace", required=True)
    ap.add_argument("--src", required=True, help="src/main (AndroidManifest.xml, res/, assets/)")
    ap.add_argument("--target", required=True)
    ap.add_argument("--min-sdk", default="24")
    ap.add_argument("--target-sdk", default="35")
    ap.add_argument("--aapt", default="aapt")
    ap.add_argument("--extra-packages", default="", help="comma-separated packages of the app's own code that get its whole R")
    args = ap.parse_args()

    if not shutil.which(args.aapt) or not os.path.exists(FRAMEWORK):
        sys.exit("android-res: needs Debian's aapt and android-framework-res: apt-get install -y aapt android-framework-res")
    T = os.path.abspath(args.target)
    text = open(args.aars).read().strip()
    aars = [p for p in text.split(os.pathsep) if p] if text else []
    work = os.path.join(T, "android")
    classes = os.path.join(T, "classes")
    gen = os.path.join(T, "generated-sources", "aapt")
    testres = os.path.join(T, "generated-test-resources", "aapt", "com", "android", "tools")
    stamp = os.path.join(work, "stamp")
    fp = fingerprint(args, aars, os.path.abspath(__file__))
    if os.path.exists(stamp) and open(stamp).read() == fp and os.path.exists(os.path.join(classes, ".aars-exploded")) \
            and os.path.exists(os.path.join(testres, "test_config.properties")):
        log("up to date")
        return
    for d in (work, gen):
        shutil.rmtree(d, ignore_errors=True)
    os.makedirs(classes, exist_ok=True); os.makedirs(testres, exist_ok=True); os.makedirs(work)
    marker = os.path.join(classes, ".aars-exploded")
    if os.path.exists(marker):          # dependency list changed without mvn clean: drop the old AAR classes
        for n in open(marker).read().splitlines():
            if os.path.isfile(os.path.join(classes, n)):
                os.remove(os.path.join(classes, n))
    written = set()

    san = Sanitizer(framework_names(args.aapt))
    services = {}
    libs = []   # (package, res_dir or None, rtxt_path)
    lib_dirs = []
    assets_dirs = []
    for i, aar in enumerate(aars):
        key = "%03d-%s" % (i, os.path.basename(aar)[:-4])
        d = os.path.join(work, "aar", key)
        os.makedirs(d)
        with zipfile.ZipFile(aar) as z:
            names = z.namelist()
            for n in names:
                if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar")):
                    explode_jar(io.BytesIO(z.read(n)), classes, services, written)
                elif n.startswith(("res/", "assets/")) or n in ("AndroidManifest.xml", "R.txt"):
                    if not n.endswith("/"):
                        z.extract(n, d)
        man = open(os.path.join(d, "AndroidManifest.xml"), encoding="utf-8").read()
        pkg = re.search(r'package="([^"]+)"', man).group(1)
        res = os.path.join(d, "res")
        has_res = os.path.isdir(res) and any(files for _, _, files in os.walk(res))
        if os.path.isdir(os.path.join(d, "assets")):
            assets_dirs.append(os.path.join(d, "assets"))
        libs.append((pkg, res if has_res else None, os.path.join(d, "R.txt")))
        lib_dirs.append((pkg, d))
    res_dirs = [r for _, r, _ in libs if r] + ([os.path.join(args.src, "res")] if os.path.isdir(os.path.join(args.src, "res")) else [])
    for res in res_dirs:
        for root, _, files in os.walk(res):
            if os.path.basename(root).startswith("values"):
                for fn in files:
                    if fn.endswith(".xml"):
                        san.collect_macros(os.path.join(root, fn))
    for _, res, _ in libs:
        if res:
            san.drop_newer_dirs(res)
            for root, _, files in os.walk(res):
                for fn in files:
                    if fn.endswith(".xml"):
                        san.fix_file(os.path.join(root, fn), os.path.basename(root).startswith("values"))
    for n, lines in services.items():
        dst = os.path.join(classes, n)
        os.makedirs(os.path.dirname(dst), exist_ok=True)
        seen = []
        for l in lines:
            if l.strip() and l not in seen:
                seen.append(l)
        open(dst, "w").write("\n".join(seen) + "\n")
        written.add(n)
    open(marker, "w").write("\n".join(sorted(written)) + "\n")
    log("%d AARs: classes exploded into %s; library res: %d macros expanded, %d -v30+ dirs and %d unlinkable "
        "items dropped, %d android: attrs made local (%s)" % (len(aars), classes, len(san.macros), san.dropped_dirs,
                                                               san.dropped, len(san.renamed), ",".join(sorted(san.renamed))))

    compat = os.path.join(work, "compat-res", "values")
    os.makedirs(compat)
    with open(os.path.join(compat, "compat_attrs.xml"), "w") as f:
        f.write("<resources>\n")
        for a in sorted(san.renamed):
            f.write('  <attr name="android_%s" format="reference|string|color|dimension|boolean|integer|float|fraction"/>\n' % a)
        f.write("</resources>\n")

    app_res, nav_names = None, []
    n_lib = len(san.report)
    if os.path.isdir(os.path.join(args.src, "res")):
        app_res = os.path.join(work, "app-res")
        nav_names = copy_app_res(os.path.join(args.src, "res"), app_res, san)

    manifest = os.path.join(work, "AndroidManifest.xml")
    package, added = merge_manifests(os.path.join(args.src, "AndroidManifest.xml"),
                                     [(pkg, os.path.join(d, "AndroidManifest.xml")) for pkg, d in lib_dirs],
                                     manifest, args.namespace, san)
    log("manifest: %d components/meta-data merged in from AAR manifests" % added)
    for line in san.report[n_lib:]:
        log("app: " + line.replace(work + os.sep, ""))
    with open(os.path.join(work, "dropped.txt"), "w") as f:
        f.write("\n".join(san.report) + "\n")

    assets = os.path.join(work, "assets")
    os.makedirs(assets)
    for a in list(reversed(assets_dirs)) + [os.path.join(args.src, "assets")]:  # copied last wins: app, then pom order
        if os.path.isdir(a):
            shutil.copytree(a, assets, dirs_exist_ok=True)

    cmd = [args.aapt, "package", "-f", "--auto-add-overlay", "--no-version-vectors",
           "--min-sdk-version", args.min_sdk, "--target-sdk-version", args.target_sdk,
           "-M", manifest, "-I", FRAMEWORK, "-m", "-J", os.path.join(work, "aapt-java"),
           "--output-text-symbols", work, "-F", os.path.join(work, "resources.ap_")]
    if app_res:
        cmd += ["-S", app_res]
    for _, res, _ in libs:
        if res:
            cmd += ["-S", res]
    cmd += ["-S", os.path.dirname(compat)]
    if os.listdir(assets):
        cmd += ["-A", assets]
    os.makedirs(os.path.join(work, "aapt-java"))
    log("aapt package: %d resource dirs" % (cmd.count("-S")))
    p = subprocess.run(cmd, capture_output=True, text=True)
    open(os.path.join(work, "aapt.log"), "w").write(" ".join(cmd) + "\n" + p.stdout + p.stderr)
    if p.returncode != 0:
        sys.stderr.write(p.stdout + p.stderr)
        sys.exit("android-res: aapt failed (rc=%d), see %s" % (p.returncode, os.path.join(work, "aapt.log")))

    table = {}
    app_symbols = []
    for kind, typ, name, value in read_rtxt(os.path.join(work, "R.txt")):
        table[(typ, name)] = (kind, value)
        app_symbols.append((kind, typ, name))
    for name in nav_names:      # res/navigation was compiled as res/xml: keep R.navigation.* for the code
        if ("xml", name) in table:
            table[("navigation", name)] = table[("xml", name)]
            app_symbols.append(("int", "navigation", name))
    missing = []
    write_r(gen, package, app_symbols, table, missing)
    done = {package}
    for pkg in filter(None, (p.strip() for p in args.extra_packages.split(","))):
        write_r(gen, pkg, app_symbols, table, missing)
        done.add(pkg)
    per_pkg = {}
    for pkg, _, rtxt in libs:      # an AAR without R.txt gets every symbol, as aapt --extra-packages would do
        syms = [(k, t, n) for k, t, n, _ in read_rtxt(rtxt)] if os.path.exists(rtxt) else app_symbols
        per_pkg.setdefault(pkg, set()).update(syms)
    for pkg, syms in per_pkg.items():
        if pkg in done or not syms:
            continue
        write_r(gen, pkg, syms, table, missing)
        done.add(pkg)
    with open(os.path.join(work, "missing-symbols.txt"), "w") as f:
        f.write("\n".join(missing) + "\n")
    log("R.java for %d packages (%d symbols absent from the table, set to 0: see %s)"
        % (len(done), len(missing), os.path.join(work, "missing-symbols.txt")))

    with open(os.path.join(testres, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\n" % manifest)
        f.write("android_merged_assets=%s\n" % assets)
        f.write("android_resource_apk=%s\n" % os.path.join(work, "resources.ap_"))
        f.write("android_custom_package=%s\n" % package)
    open(stamp, "w").write(fp)


if __name__ == "__main__":
    main()
