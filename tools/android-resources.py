#!/usr/bin/env python3
"""The Android part of the Maven build, run in generate-sources.

Maven puts no AAR on a class path and has no resource compiler, so this script:
- unpacks every AAR that Maven lists (target/aars-main.txt, target/aars-test.txt) and puts its
  classes into target/classes or target/test-classes;
- compiles src/main/res with the AARs' res/ through Debian's aapt (v1) into R classes for the app
  and for every library package, and into the resource APK that Robolectric loads;
- writes com/android/tools/test_config.properties, which tells Robolectric where that APK is.
aapt and the framework resources are installed from Debian's packages when missing.

Usage: android-resources.py <project dir> <build dir>
"""
import os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.melroza.sleephelper"

project, build = sys.argv[1], sys.argv[2]


def ensure_aapt():
    if shutil.which("aapt") and os.path.exists(FRAMEWORK):
        return
    sudo = [] if os.geteuid() == 0 else ["sudo"]
    env = dict(os.environ, DEBIAN_FRONTEND="noninteractive")
    install = sudo + ["apt-get", "install", "-y", "-q", "aapt", "android-framework-res"]
    if subprocess.run(install, env=env).returncode != 0:
        subprocess.run(sudo + ["apt-get", "update", "-q"], env=env, check=True)
        subprocess.run(install, env=env, check=True)


def aar_dirs(kind):
    """Unpacks the AARs listed in aars-<kind>.txt into aars/ and returns their folders."""
    listing = os.path.join(build, "aars-%s.txt" % kind)
    paths = open(listing).read().strip().split(os.pathsep) if os.path.exists(listing) else []
    dirs = []
    for path in sorted(p for p in paths if p):
        folder = os.path.join(build, "aars", os.path.basename(path)[:-len(".aar")])
        if not os.path.isdir(folder):
            with zipfile.ZipFile(path) as z:
                z.extractall(folder)
        dirs.append(folder)
    return dirs


def extract_classes(aar, out):
    stamp = os.path.join(out, ".aars", os.path.basename(aar))
    if os.path.exists(stamp):
        return
    jars = [os.path.join(aar, "classes.jar")]
    libs = os.path.join(aar, "libs")
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith(".jar")]
    for jar in jars:
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                z.extractall(out, [n for n in z.namelist() if not n.startswith("META-INF/") or n.endswith(".kotlin_module")])
    os.makedirs(os.path.dirname(stamp), exist_ok=True)
    open(stamp, "w").close()


ID_TAG = re.compile(r'<id\s+name="([^"]+)"\s*/>')
ATTR_FORMAT = re.compile(r'(<attr\b[^>]*?)\s+format="[^"]*"([^>]*\bname="android:[^"]*")')
ATTR_FORMAT_AFTER = re.compile(r'(<attr\b[^>]*\bname="android:[^"]*"[^>]*?)\s+format="[^"]*"')
ID_REF = re.compile(r'@id/([A-Za-z0-9_]+)')


def copy_res(aar, out, ids):
    """Copies an AAR's res/ with the aapt2-only syntax that aapt v1 rejects rewritten."""
    src = os.path.join(aar, "res")
    for folder, _, files in os.walk(src):
        for name in files:
            path = os.path.join(folder, name)
            dest = os.path.join(out, os.path.relpath(path, src))
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            if name.endswith(".xml"):
                text = open(path, encoding="utf-8").read()
                ids.update(ID_REF.findall(text))
                if os.path.basename(folder).startswith("values"):
                    text = ID_TAG.sub(r'<item type="id" name="\1"/>', text)
                    text = ATTR_FORMAT.sub(r"\1\2", text)
                    text = ATTR_FORMAT_AFTER.sub(r"\1", text)
                open(dest, "w", encoding="utf-8").write(text)
            else:
                shutil.copyfile(path, dest)


def manifest_package(aar):
    manifest = os.path.join(aar, "AndroidManifest.xml")
    if not os.path.exists(manifest):
        return None
    found = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read())
    return found.group(1) if found else None


def main():
    ensure_aapt()
    classes = os.path.join(build, "classes")
    test_classes = os.path.join(build, "test-classes")
    main_aars = aar_dirs("main")
    main_names = {os.path.basename(a) for a in main_aars}
    for aar in main_aars:
        extract_classes(aar, classes)
    for aar in aar_dirs("test"):
        if os.path.basename(aar) not in main_names:
            extract_classes(aar, test_classes)

    res_root = os.path.join(build, "aar-res")
    shutil.rmtree(res_root, ignore_errors=True)
    res_dirs, packages, ids = [], [], set()
    for aar in main_aars:
        package = manifest_package(aar)
        if package and package != APP_PACKAGE and package not in packages:
            packages.append(package)
        if os.path.isdir(os.path.join(aar, "res")) and os.listdir(os.path.join(aar, "res")):
            out = os.path.join(res_root, os.path.basename(aar))
            copy_res(aar, out, ids)
            res_dirs.append(out)
    # Ids that an AAR uses as @id/x before any @+id/x declares them.
    id_dir = os.path.join(res_root, "_ids", "values")
    os.makedirs(id_dir)
    with open(os.path.join(id_dir, "aar_ids.xml"), "w") as f:
        f.write("<resources>\n" + "".join('  <item type="id" name="%s"/>\n' % i for i in sorted(ids)) + "</resources>\n")
    res_dirs.append(os.path.dirname(id_dir))

    r_dir = os.path.join(build, "generated-sources", "r")
    shutil.rmtree(r_dir, ignore_errors=True)
    os.makedirs(r_dir)
    apk = os.path.join(build, "resources.ap_")
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-crunch",
               "-M", os.path.join(project, "src/main/AndroidManifest.xml"),
               "-I", FRAMEWORK, "-J", r_dir, "-F", apk,
               "--extra-packages", ":".join(packages),
               "-S", os.path.join(project, "src/main/res")]
    for res in res_dirs:
        command += ["-S", res]
    assets = os.path.join(project, "src/main/assets")
    if os.path.isdir(assets):
        command += ["-A", assets]
    subprocess.run(command, check=True)

    config = os.path.join(test_classes, "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_resource_apk=%s\nandroid_custom_package=%s\n" % (os.path.abspath(apk), APP_PACKAGE))


main()
