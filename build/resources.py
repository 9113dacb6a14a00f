#!/usr/bin/env python3
"""Puts the Android libraries where a Maven build sees them and links the app's resources with Debian's aapt.

Maven runs it in generate-sources, after copying the AARs to target/aars (target/test-aars for test scope):
1. each AAR's classes.jar and libs/*.jar are unpacked into target/classes (target/test-classes), where javac,
   kotlinc and Surefire find them;
2. copies of the libraries' res/ are made readable for aapt 1, which predates some aapt2 constructs
   (../shared/android-build-notes.md lists them);
3. aapt links src/main/res with those copies into target/resources.ap_ and writes R.java for the app package
   and every library package;
4. com/android/tools/test_config.properties tells Robolectric where the .ap_, the manifest and the assets are.

Usage: resources.py TARGET_DIR APP_PACKAGE
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
# android:lStar is newer than framework-res 29; androidx.core still reads its styleable index.
LSTAR = 0x01010647


def unpack_classes(aar, dest):
    os.makedirs(dest, exist_ok=True)
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name == "classes.jar" or (name.startswith("libs/") and name.endswith(".jar")):
                jar = os.path.join(dest, ".jar")
                with open(jar, "wb") as f:
                    f.write(z.read(name))
                with zipfile.ZipFile(jar) as j:
                    j.extractall(dest, [n for n in j.namelist() if n != "META-INF/MANIFEST.MF"])
                os.remove(jar)
        manifest = z.read("AndroidManifest.xml").decode()
        return re.search(r'package="([^"]+)"', manifest).group(1)


def newer_than_aapt(folder):
    m = re.search(r"-v(\d+)$", folder)
    return "b+" in folder or (m is not None and int(m.group(1)) >= 30)


def fix_values(text):
    text = re.sub(r'<macro name="[^"]+">[^<]*</macro>\s*', "", text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>', text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item name="\1" type="id"/>', text)

    def styleable(m):
        body = re.sub(r'(<attr) format="[^"]*" (name="android:[^"]+")', r"\1 \2", m.group(0))
        body = re.sub(r'\s*<attr name="android:lStar"/>', "", body)
        seen, lines = set(), []
        for line in body.split("\n"):
            key = line.strip()
            if key.startswith("<attr ") and key.endswith("/>"):
                if key in seen:
                    continue
                seen.add(key)
            lines.append(line)
        return "\n".join(lines)

    return re.sub(r"<declare-styleable.*?</declare-styleable>", styleable, text, flags=re.S)


def copy_res(src, dest, macros):
    for folder in sorted(os.listdir(src)):
        if newer_than_aapt(folder):
            continue
        for path in glob.glob(os.path.join(src, folder, "*")):
            out = os.path.join(dest, folder, os.path.basename(path))
            os.makedirs(os.path.dirname(out), exist_ok=True)
            if not path.endswith(".xml"):
                shutil.copy(path, out)
                continue
            text = open(path, encoding="utf-8").read()
            text = re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], text)
            text = re.sub(r'\s*android:lStar="[^"]*"', "", text)
            if folder.startswith("values"):
                text = fix_values(text)
            elif folder.startswith("layout"):
                text = text.replace('"@id/', '"@+id/')
            with open(out, "w", encoding="utf-8") as f:
                f.write(text)


def keep_lstar(java):
    """Puts android:lStar back into ColorStateListItem, whose index androidx.core reads."""
    m = re.search(r"public static final int\[\] ColorStateListItem = \{([^}]*)\};", java)
    if not m:
        return java
    ids = sorted([int(x, 16) for x in re.findall(r"0x[0-9a-fA-F]+", m.group(1))] + [LSTAR])
    at = ids.index(LSTAR)
    java = re.sub(r"(int ColorStateListItem_\w+ = )(\d+);",
                  lambda f: "%s%d;" % (f.group(1), int(f.group(2)) + (int(f.group(2)) >= at)), java)
    return java.replace(m.group(0), "public static final int ColorStateListItem_android_lStar = %d;\n"
                        "        public static final int[] ColorStateListItem = {\n            %s\n        };"
                        % (at, ", ".join("0x%08x" % i for i in ids)))


def main(target, app_package):
    root = os.path.dirname(target)
    packages = []
    res_dirs = []
    macros = {}
    aars = sorted(glob.glob(os.path.join(target, "aars", "*.aar")))
    work = os.path.join(target, "aar-res")
    shutil.rmtree(work, ignore_errors=True)
    for aar in aars:
        with zipfile.ZipFile(aar) as z:
            for n in z.namelist():
                if n.startswith("res/values") and n.endswith(".xml"):
                    macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', z.read(n).decode()))
    for aar in aars:
        packages.append(unpack_classes(aar, os.path.join(target, "classes")))
        with zipfile.ZipFile(aar) as z:
            names = [n for n in z.namelist() if n.startswith("res/") and not n.endswith("/")]
            if not names:
                continue
            out = os.path.join(work, os.path.basename(aar)[:-4])
            z.extractall(out + "-src", names)
        copy_res(os.path.join(out + "-src", "res"), os.path.join(out, "res"), macros)
        shutil.rmtree(out + "-src")
        res_dirs.append(os.path.join(out, "res"))
    for aar in glob.glob(os.path.join(target, "test-aars", "*.aar")):
        unpack_classes(aar, os.path.join(target, "test-classes"))

    gen = os.path.join(target, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    apk = os.path.join(target, "resources.ap_")
    assets = os.path.join(root, "src", "main", "assets")
    manifest = os.path.join(target, "AndroidManifest.xml")
    with open(os.path.join(root, "src", "main", "AndroidManifest.xml"), encoding="utf-8") as f:
        text = f.read()
    with open(manifest, "w", encoding="utf-8") as f:
        # framework-res 29 predates the special-use service type (API 34) and aapt takes no number for it
        f.write(text.replace(' android:foregroundServiceType="specialUse"', ""))
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", manifest, "-I", FRAMEWORK,
           "-S", os.path.join(root, "src", "main", "res")]
    for d in res_dirs:
        cmd += ["-S", d]
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    extra = sorted(set(p for p in packages if p != app_package))
    cmd += ["-J", gen, "--extra-packages", ":".join(extra), "-F", apk]
    linked = subprocess.run(cmd, capture_output=True, text=True)
    if linked.returncode:
        sys.exit(linked.stdout + linked.stderr)
    for r in glob.glob(os.path.join(gen, "**", "R.java"), recursive=True):
        with open(r, encoding="utf-8") as f:
            java = keep_lstar(f.read())
        with open(r, "w", encoding="utf-8") as f:
            f.write(java)

    config = os.path.join(target, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_merged_assets=%s\n"
                "android_custom_package=%s\n" % (apk, manifest, assets, app_package))


if __name__ == "__main__":
    main(os.path.abspath(sys.argv[1]), sys.argv[2])
