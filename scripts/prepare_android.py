#!/usr/bin/env python3
"""Does for the Maven build what the Android build tools would do before compiling.

Unpacks each AAR that target/aars.txt lists (its classes into the class folder of its scope), runs
Debian's aapt over the app's resources and the AARs' to make R and the resource apk, writes each
library's own R class with the app's final ids, and tells Robolectric where the apk and the manifest
are. Usage: prepare_android.py TARGET_DIR (run from the project's root).
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
MANIFEST = os.path.abspath("src/main/AndroidManifest.xml")


def listed_aars(target):
    """(name, scope, path) for each AAR line of dependency:list, in the order given."""
    with open(os.path.join(target, "aars.txt")) as listing:
        for line in listing:
            found = re.match(r"\s*([^:\s]+):([^:]+):aar:[^:]+:(\w+):(.+?\.aar)", line)
            if found:
                yield found.group(1) + "." + found.group(2), found.group(3), found.group(4)


def fix_for_aapt(res):
    """aapt v1 rejects three forms that the newer tools accept; rewrite them in the unpacked copy."""
    for path in glob.glob(os.path.join(res, "*", "*.xml")):
        with open(path, encoding="utf-8") as f:
            text = original = f.read()
        if os.path.basename(os.path.dirname(path)).startswith("values"):
            text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<attr [^>]*name="android:[^>]*>',
                          lambda attr: re.sub(r'\s*format="[^"]*"', "", attr.group(0)), text)
        if os.path.basename(os.path.dirname(path)).startswith("layout"):
            text = text.replace('"@id/', '"@+id/')
        if text != original:
            with open(path, "w", encoding="utf-8") as f:
                f.write(text)


def manifest_package(path):
    with open(path, encoding="utf-8") as f:
        return re.search(r'package="([^"]+)"', f.read()).group(1)


def read_symbols(path):
    """R.txt lines as {(type, name): (java type, value)}."""
    symbols = {}
    with open(path) as f:
        for line in f:
            parts = line.split(None, 3)
            if len(parts) == 4:
                symbols[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return symbols


def write_r_class(out_dir, package, entries, final_ids):
    """A library's R with the ids that the app's aapt run gave its resources."""
    by_type = {}
    for key in entries:
        if key in final_ids:
            by_type.setdefault(key[0], []).append(key[1])
    lines = ["package %s;" % package, "", "public final class R {"]
    for res_type in sorted(by_type):
        lines.append("  public static final class %s {" % res_type)
        for name in sorted(by_type[res_type]):
            java_type, value = final_ids[(res_type, name)]
            lines.append("    public static final %s %s = %s;" % (java_type, name, value))
        lines.append("  }")
    lines.append("}")
    folder = os.path.join(out_dir, *package.split("."))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "R.java"), "w") as f:
        f.write("\n".join(lines) + "\n")


def main(target):
    unpacked = os.path.join(target, "aar")
    generated = os.path.join(target, "generated-sources", "r")
    symbols_dir = os.path.join(target, "aapt")
    assets = os.path.join(target, "assets")
    shutil.rmtree(generated, ignore_errors=True)
    for folder in (generated, symbols_dir, assets):
        os.makedirs(folder, exist_ok=True)

    libraries = []
    for name, scope, path in listed_aars(target):
        out = os.path.join(unpacked, name)
        shutil.rmtree(out, ignore_errors=True)
        with zipfile.ZipFile(path) as aar:
            aar.extractall(out)
        classes = os.path.join(target, "test-classes" if scope == "test" else "classes")
        for jar in [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar")):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as j:
                    j.extractall(classes)
        if scope != "test":
            libraries.append(out)

    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", MANIFEST, "-I", FRAMEWORK,
               "-S", "src/main/res"]
    for library in libraries:
        res = os.path.join(library, "res")
        if os.path.isdir(res):
            fix_for_aapt(res)
            command += ["-S", res]
    command += ["-A", assets, "--output-text-symbols", symbols_dir, "-J", generated,
                "-F", os.path.join(target, "resources.ap_")]
    subprocess.run(command, check=True)

    final_ids = read_symbols(os.path.join(symbols_dir, "R.txt"))
    packages = {}
    for library in libraries:
        r_txt = os.path.join(library, "R.txt")
        if os.path.exists(r_txt):
            package = manifest_package(os.path.join(library, "AndroidManifest.xml"))
            packages.setdefault(package, set()).update(read_symbols(r_txt))
    for package, entries in packages.items():
        write_r_class(generated, package, entries, final_ids)

    config_dir = os.path.join(target, "test-classes", "com", "android", "tools")
    os.makedirs(config_dir, exist_ok=True)
    with open(os.path.join(config_dir, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\n" % MANIFEST)
        f.write("android_resource_apk=%s\n" % os.path.abspath(os.path.join(target, "resources.ap_")))
        f.write("android_merged_assets=%s\n" % os.path.abspath(assets))
        f.write("android_custom_package=%s\n" % manifest_package(MANIFEST))


if __name__ == "__main__":
    main(sys.argv[1])
