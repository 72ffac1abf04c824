#!/usr/bin/env python3
"""Build step (run by pom.xml at generate-sources): brings the library AARs and the app's res into the build.

For every AAR that copy-dependencies put in target/aar-files it puts the classes into target/classes and
its res into target/aar/<name>/res, rewriting what only aapt2 accepts so that Debian's aapt (v1) takes it.
Then aapt makes the app's R and target/resources.ap_, small R classes are written for the libraries'
packages, and Robolectric is told where the resource package is. It also stages the sources that
build-sources.txt puts in the build into target/staged-src.
"""
import fnmatch, glob, os, re, shutil, subprocess, sys, zipfile

BASE = sys.argv[1] if len(sys.argv) > 1 else "."
T = os.path.join(BASE, "target")
FW = "/usr/share/android-framework-res/framework-res.apk"
APP_PKG = "com.britenia.djlobo"

def stage_sources():
    root = os.path.join(BASE, "src/main/java")
    rules = [l.strip() for l in open(os.path.join(BASE, "build-sources.txt")) if l.strip() and not l.startswith("#")]
    out = os.path.join(T, "staged-src")
    shutil.rmtree(out, ignore_errors=True)
    for dirpath, _, files in os.walk(root):
        for f in files:
            rel = os.path.relpath(os.path.join(dirpath, f), root)
            keep = False
            for r in rules:
                if fnmatch.fnmatch(rel, r.lstrip("!")): keep = not r.startswith("!")
            if keep:
                dst = os.path.join(out, rel)
                os.makedirs(os.path.dirname(dst), exist_ok=True)
                os.symlink(os.path.abspath(os.path.join(dirpath, f)), dst)

def extract_aars():
    classes = os.path.join(T, "classes")
    os.makedirs(classes, exist_ok=True)
    libs = []
    for aar in sorted(glob.glob(os.path.join(T, "aar-files", "*.aar"))):
        name = os.path.basename(aar)[:-4]
        dst = os.path.join(T, "aar", name)
        shutil.rmtree(dst, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            for n in z.namelist():
                if n.startswith("res/") or n in ("AndroidManifest.xml", "R.txt"):
                    z.extract(n, dst)
            for n in z.namelist():
                if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar")):
                    with z.open(n) as jf, zipfile.ZipFile(jf) as jz:
                        for e in jz.namelist():
                            if e.endswith("/") or e.upper().startswith("META-INF/") and (e.upper().endswith((".MF", ".SF", ".RSA", ".DSA"))):
                                continue
                            jz.extract(e, classes)
        pkg = re.search(r'package="([^"]+)"', open(os.path.join(dst, "AndroidManifest.xml")).read()).group(1)
        libs.append((name, dst, pkg))
    return libs

def clean_res(resdir, macros):
    for path in glob.glob(os.path.join(resdir, "*", "*.xml")):
        s = orig = open(path, encoding="utf-8").read()
        folder = os.path.basename(os.path.dirname(path))
        if folder.startswith("values"):
            s = re.sub(r"<id name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', s)
            s = re.sub(r"<id name=\"([^\"]+)\"\s*>\s*</id>", r'<item type="id" name="\1"/>', s)
            s = re.sub(r"<macro name=\"[^\"]+\">.*?</macro>\s*", "", s, flags=re.S)
            s = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', s)
            s = s.replace('<attr name="android:lStar"/>', '<attr name="fwcompat_lStar"/>')
            s = re.sub(r'<attr\b[^>]*?name="(android:[^"]+)"[^>]*?/>', r'<attr name="\1"/>', s)
            s = re.sub(r'<attr\b[^>]*?name="(android:[^"]+)"[^>/]*>.*?</attr>', r'<attr name="\1"/>', s, flags=re.S)
            s = dedupe_styleable_attrs(s)
        else:
            s = s.replace('"@id/', '"@+id/')
            s = re.sub(r'\s+android:lStar="[^"]*"', "", s)
        for k, v in macros.items():
            s = s.replace("@macro/" + k, v)
        s = re.sub(r"@android:color/system_[a-z0-9_]+", "#ff808080", s)
        if s != orig:
            open(path, "w", encoding="utf-8").write(s)

def dedupe_styleable_attrs(s):
    def fix(m):
        seen = set()
        def one(a):
            name = re.search(r'name="([^"]+)"', a.group(0)).group(1)
            if name in seen: return ""
            seen.add(name)
            return a.group(0)
        return re.sub(r"<attr\b[^>]*/>", one, m.group(0))
    return re.sub(r"<declare-styleable.*?</declare-styleable>", fix, s, flags=re.S)

def collect_macros(resdirs):
    macros = {}
    for d in resdirs:
        for path in glob.glob(os.path.join(d, "values*", "*.xml")):
            for m in re.finditer(r'<macro name="([^"]+)">(.*?)</macro>', open(path, encoding="utf-8").read(), re.S):
                macros[m.group(1)] = m.group(2).strip()
    return macros

def main():
    stage_sources()
    libs = extract_aars()
    resdirs = [d + "/res" for _, d, _ in libs if os.path.isdir(d + "/res")]
    macros = collect_macros(resdirs)
    for d in resdirs:
        clean_res(d, macros)
    compat = os.path.join(T, "fwcompat-res", "values")
    os.makedirs(compat, exist_ok=True)
    open(os.path.join(compat, "attrs.xml"), "w").write('<resources><attr name="fwcompat_lStar" format="reference|string|color|dimension|boolean|integer|float|fraction"/></resources>\n')
    rdir = os.path.join(T, "generated-sources", "r")
    shutil.rmtree(rdir, ignore_errors=True)
    os.makedirs(rdir)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(BASE, "src/main/AndroidManifest.xml"), "-S", os.path.join(BASE, "src/main/res")]
    for d in resdirs + [os.path.dirname(compat)]:
        cmd += ["-S", d]
    cmd += ["-I", FW, "-J", rdir, "-F", os.path.join(T, "resources.ap_")]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.exit("aapt failed:\n" + r.stdout + r.stderr)
    rjava = os.path.join(rdir, *APP_PKG.split("."), "R.java")
    s = open(rjava).read().replace("public static final class", "public static class").replace("_fwcompat_", "_android_")
    open(rjava, "w").write(s)
    inner = re.findall(r"public static class (\w+)", s)
    for pkg in sorted({p for _, _, p in libs} - {APP_PKG}):
        d = os.path.join(rdir, *pkg.split("."))
        os.makedirs(d, exist_ok=True)
        body = "".join(f"  public static final class {c} extends {APP_PKG}.R.{c} {{}}\n" for c in inner)
        open(os.path.join(d, "R.java"), "w").write(f"package {pkg};\npublic final class R {{\n{body}}}\n")
    cfg = os.path.join(T, "generated-test-resources", "robolectric", "com", "android", "tools")
    os.makedirs(cfg, exist_ok=True)
    open(os.path.join(cfg, "test_config.properties"), "w").write(
        "android_resource_apk=" + os.path.abspath(os.path.join(T, "resources.ap_")) + "\n")

main()
