#!/usr/bin/env python3
"""Dev-time helper: turns tools/deps-roots.txt into the flattened <dependency> list of pom.xml.

AndroidX POMs name AAR children without <type>aar</type>, so Maven cannot resolve them transitively.
This resolves the graph with dependency:collect (POMs only), takes the highest version that any
selected POM requests (as Gradle does), and prints every artifact with its real type and *:* exclusions.
Usage: python3 tools/flatten-deps.py > /tmp/deps.xml   (then paste between the DEPS markers of pom.xml)
"""
import os, re, subprocess, sys, tempfile, xml.etree.ElementTree as ET

HERE = os.path.dirname(os.path.abspath(__file__))
REPO = os.path.expanduser("~/.m2/repository")
NS = "{http://maven.apache.org/POM/4.0.0}"

def vkey(v):
    parts = re.split(r"[.\-]", v)
    out = []
    for p in parts:
        if p.isdigit(): out.append((2, int(p), ""))
        elif p.lower().startswith(("alpha", "beta", "rc", "m")): out.append((0, 0, p))
        else: out.append((1, 0, p))
    out.append((1, 0, ""))
    return out

def read_roots():
    roots, pins = [], {}
    for line in open(os.path.join(HERE, "deps-roots.txt")):
        line = line.split("#")[0].strip()
        if not line: continue
        if line.startswith("="):
            ga, v = line[1:].split()
            pins[ga] = v
        else:
            g, a, v = line.split(":")
            roots.append((g, a, v))
    return roots, pins

def pom_path(g, a, v):
    return os.path.join(REPO, *g.split("."), a, v, f"{a}-{v}.pom")

def pom_info(g, a, v):
    p = pom_path(g, a, v)
    if not os.path.exists(p): return "jar", []
    root = ET.parse(p).getroot()
    pk = root.findtext(NS + "packaging") or "jar"
    deps = []
    for sect in (root.find(NS + "dependencies"), root.find(NS + "dependencyManagement/" + NS + "dependencies")):
        if sect is None: continue
        for d in sect.findall(NS + "dependency"):
            dv = (d.findtext(NS + "version") or "").strip()
            sc = d.findtext(NS + "scope") or "compile"
            if sc in ("test", "provided", "import") or (d.findtext(NS + "optional") or "") == "true": continue
            m = re.fullmatch(r"\[([^,\]]+)\]", dv)
            if m: dv = m.group(1)
            if not dv or "$" in dv or "," in dv or "(" in dv: continue
            deps.append((d.findtext(NS + "groupId"), d.findtext(NS + "artifactId"), dv))
    return pk, deps

def collect(roots, pins):
    dm = "".join(f"<dependency><groupId>{ga.split(':')[0]}</groupId><artifactId>{ga.split(':')[1]}</artifactId><version>{v}</version><type>{t}</type></dependency>"
                 for ga, v in pins.items() for t in ("jar", "aar", "pom"))
    ds = "".join(f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{pins.get(g+':'+a, v)}</version></dependency>" for g, a, v in roots)
    d = tempfile.mkdtemp()
    open(os.path.join(d, "pom.xml"), "w").write(f"""<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>
<groupId>x</groupId><artifactId>x</artifactId><version>1</version>
<dependencyManagement><dependencies>{dm}</dependencies></dependencyManagement><dependencies>{ds}</dependencies></project>""")
    out = os.path.join(d, "out.txt")
    r = subprocess.run(["mvn", "-B", "-q", "org.apache.maven.plugins:maven-dependency-plugin:3.8.1:collect", f"-DoutputFile={out}"],
                       cwd=d, capture_output=True, text=True)
    m = re.search(r"Could not resolve version conflict among \[(.*?)\]", r.stdout + r.stderr)
    if m:
        best = {}
        for chain in m.group(1).split(", "):
            g, a, v = chain.split(" -> ")[-1].split(":")
            v = v.strip("[]")
            if g + ":" + a not in best or vkey(v) > vkey(best[g + ":" + a]): best[g + ":" + a] = v
        return None, best
    if r.returncode != 0:
        sys.exit(r.stdout + r.stderr)
    sel = {}
    for line in open(out):
        m = re.match(r"\s+([^:\s]+):([^:]+):([^:]+):(?:[^:]+:)?([^:]+):(compile|runtime)", line)
        if m: sel[m.group(1) + ":" + m.group(2)] = m.group(4)
    return sel, None

def main():
    roots, pins = read_roots()
    for _ in range(15):
        sel, conflict = collect(roots, pins)
        if conflict:
            pins.update(conflict); continue
        changed = False
        want = dict(sel)
        for ga, v in sel.items():
            for g, a, dv in pom_info(*ga.split(":"), v)[1]:
                k = g + ":" + a
                if k in want and vkey(dv) > vkey(want[k]): want[k] = dv
        for k, v in want.items():
            if k.startswith("org.jetbrains.kotlin:"): continue
            if pins.get(k) != v and sel.get(k) != v:
                pins[k] = v; changed = True
        if not changed: break
    for ga in sorted(sel):
        g, a = ga.split(":")
        v = sel[ga]
        if g == "org.jetbrains.kotlin": continue
        pk, deps = pom_info(g, a, v)
        if any(d[1] in (a + "-android", a + "-jvm") for d in deps) or pk == "pom": continue
        t = "<type>aar</type>" if pk == "aar" else ""
        print(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{t}"
              f"<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>")

main()
