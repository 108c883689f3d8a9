#!/usr/bin/env python3
"""Build step of libraries.xml, run from the project's root: what Gradle's Android plugin would do.

1. Unpacks each fetched AAR (target/aar-files) into target/aars/<name>: classes.jar, libs/, res/, R.txt, manifest.
2. Lays out target/sources: src/main/java and stubs/ as links, less build/excluded-sources.txt and the committed
   R.java files (aapt writes R now).
3. Rewrites each library's res/ into what aapt v1 reads (it knows no aapt2 syntax and no name past API 29).
4. Links the app's res/ and every library's in one aapt run against Debian's framework-res.apk, pinning the ids
   that the committed R.java files give (attr aside: aapt v1 wants attr as type 1), into target/res.ap_.
5. Writes R.java for the app's packages (every symbol) and each library package (its own R.txt symbols).
6. Writes the Robolectric configuration that points at the manifest and the linked resources.
"""
import glob
import fnmatch
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.getcwd()
T = os.path.join(ROOT, 'target')
FRAMEWORK = os.environ.get('FRAMEWORK_RES', '/usr/share/android-framework-res/framework-res.apk')
MANIFEST = os.path.join(ROOT, 'src/main/AndroidManifest.xml')
APP_RES = os.path.join(ROOT, 'src/main/res')
APP_PACKAGE = 'com.zalnotra.pickupservice.threepl'


def write(path, text):
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w', encoding='utf-8') as f:
        f.write(text)


def unpack():
    libs = []
    for aar in sorted(glob.glob(os.path.join(T, 'aar-files', '*.aar'))):
        name = os.path.basename(aar)[:-4]
        out = os.path.join(T, 'aars', name)
        if not os.path.exists(os.path.join(out, '.done')):
            shutil.rmtree(out, ignore_errors=True)
            with zipfile.ZipFile(aar) as z:
                for n in z.namelist():
                    if n in ('classes.jar', 'R.txt', 'AndroidManifest.xml') or n.startswith(('libs/', 'res/')):
                        if not n.endswith('/'):
                            z.extract(n, out)
            if not os.path.exists(os.path.join(out, 'classes.jar')):  # a library with no classes of its own
                with zipfile.ZipFile(os.path.join(out, 'classes.jar'), 'w'):
                    pass
            open(os.path.join(out, '.done'), 'w').close()
        libs.append(out)
    return libs


def lay_out_sources():
    with open(os.path.join(ROOT, 'build/excluded-sources.txt')) as f:
        excluded = [l.strip() for l in f if l.strip() and not l.startswith('#')]
    out = os.path.join(T, 'sources')
    for old in (out, os.path.join(T, 'classes'), os.path.join(T, 'test-classes')):  # no stale class may stand in
        shutil.rmtree(old, ignore_errors=True)
    app_r = set()
    for base in ('src/main/java', 'stubs'):
        for dirpath, _, files in os.walk(os.path.join(ROOT, base)):
            for fn in files:
                if not fn.endswith(('.kt', '.java')):
                    continue
                rel = os.path.relpath(os.path.join(dirpath, fn), os.path.join(ROOT, base))
                if fn == 'R.java':
                    app_r.add(os.path.dirname(rel).replace(os.sep, '.'))
                    continue
                if base == 'src/main/java' and any(fnmatch.fnmatch(rel, p) for p in excluded):
                    continue
                dst = os.path.join(out, base.replace('/', '_'), rel)
                os.makedirs(os.path.dirname(dst), exist_ok=True)
                os.symlink(os.path.join(dirpath, fn), dst)
    # R classes that the sources import from packages with no committed R.java
    for dirpath, _, files in os.walk(os.path.join(ROOT, 'src/main/java')):
        for fn in files:
            with open(os.path.join(dirpath, fn), encoding='utf-8', errors='replace') as f:
                for m in re.finditer(r'^import ([\w.]+)\.R;?\s*$', f.read(), re.M):
                    app_r.add(m.group(1))
    return app_r


# --- library res/ rewritten for aapt v1 ------------------------------------------------------------------

def framework_attrs():
    out = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r'spec resource \S+ android:attr/(\w+): flags=0x40000000', out))


def filter_lib_res(lib, dst, known):
    res = os.path.join(lib, 'res')
    files = [os.path.join(d, f) for d, _, fs in os.walk(res) for f in fs]
    macros = {}
    for p in files:
        if p.endswith('.xml') and '/values' in p:
            with open(p, encoding='utf-8') as f:
                for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', f.read()):
                    macros[m.group(1)] = m.group(2).strip()

    def expand(text):
        for _ in range(5):
            text = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], text)
        return text

    for p in files:
        out = os.path.join(dst, os.path.relpath(p, res))
        os.makedirs(os.path.dirname(out), exist_ok=True)
        if not p.endswith('.xml'):
            shutil.copyfile(p, out)
            continue
        with open(p, encoding='utf-8') as f:
            text = f.read()
        if macros:
            text = expand(text)
        if '/values' in p:
            text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
            text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>', text)
            text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
            text = re.sub(r'(<attr\s+)format="[^"]*"\s+(name="android:[^"]+")', r'\1\2', text)
            text = text.replace('<attr name="android:lStar"/>', '<attr name="android_lStar"/>')
        else:
            text = re.sub(r'"@id/', '"@+id/', text)
        text = re.sub(r'\s*<item name="android:(\w+)"[^>]*>[^<]*</item>',
                      lambda m: m.group(0) if m.group(1) in known else '', text)
        text = re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: m.group(0) if m.group(1) in known else '', text)
        text = re.sub(r'@android:color/system_\w+', '#ff888888', text)
        with open(out, 'w', encoding='utf-8') as f:
            f.write(text)


def lib_package(lib):
    with open(os.path.join(lib, 'AndroidManifest.xml'), encoding='utf-8') as f:
        return re.search(r'package="([^"]+)"', f.read()).group(1)


# --- linking -------------------------------------------------------------------------------------------

def committed_ids():
    """(type, name) -> id from the committed R.java files, attr left out."""
    ids = {}
    for p in glob.glob(os.path.join(ROOT, 'src/main/java/**/R.java'), recursive=True):
        kind = None
        with open(p, encoding='utf-8') as f:
            for line in f:
                m = re.search(r'class (\w+)\s*\{', line)
                if m:
                    kind = m.group(1)
                m = re.search(r'int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);', line)
                if m and kind not in (None, 'attr', 'styleable'):
                    ids[(kind, m.group(1))] = int(m.group(2), 0)
    return ids


def read_symbols(path):
    """R.txt -> {(type, name): (javatype, value)}"""
    table = {}
    with open(path, encoding='utf-8') as f:
        for line in f:
            parts = line.strip().split(' ', 3)
            if len(parts) == 4:
                table[(parts[1], parts[2])] = (parts[0], parts[3])
    return table


def aapt(res_dirs, gen):
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '--no-crunch', '--auto-add-overlay', '-M', os.path.join(T, 'aapt/AndroidManifest.xml'),
           '-I', FRAMEWORK, '-J', gen, '--output-text-symbols', gen, '-F', os.path.join(T, 'res.ap_')]
    for d in res_dirs:
        cmd += ['-S', d]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.exit('aapt failed:\n' + r.stderr)
    return read_symbols(os.path.join(gen, 'R.txt'))


def r_java(package, symbols, final):
    mod = 'public static final' if final else 'public static'
    by_type = {}
    for (kind, name), (jtype, value) in sorted(symbols.items()):
        by_type.setdefault(kind, []).append(f'    {mod} {jtype} {name} = {value};')
    body = ''.join(f'  public static final class {k} {{\n' + '\n'.join(v) + '\n  }\n' for k, v in by_type.items())
    return f'package {package};\n\npublic final class R {{\n{body}}}\n'


def main():
    libs = unpack()
    app_r = lay_out_sources()

    # the manifest aapt reads: no attribute past API 29
    with open(MANIFEST, encoding='utf-8') as f:
        manifest = f.read()
    for attr in ('dataExtractionRules', 'usesPermissionFlags', 'enableOnBackInvokedCallback', 'foregroundServiceType'):
        manifest = re.sub(r'\s+android:%s="[^"]*"' % attr, '', manifest)
    write(os.path.join(T, 'aapt/AndroidManifest.xml'), manifest)

    lib_res, lib_pkgs, known = [], {}, framework_attrs()
    compat = os.path.join(T, 'aapt/compat/values/attrs.xml')
    write(compat, '<resources>\n  <attr name="android_lStar" format="float"/>\n</resources>\n')
    for lib in libs:
        if os.path.isdir(os.path.join(lib, 'res')):
            dst = os.path.join(T, 'aapt/libres', os.path.basename(lib))
            shutil.rmtree(dst, ignore_errors=True)
            filter_lib_res(lib, dst, known)
            lib_res.append(dst)
        rtxt = os.path.join(lib, 'R.txt')
        if os.path.getsize(rtxt) if os.path.exists(rtxt) else 0:
            lib_pkgs.setdefault(lib_package(lib), set()).update(read_symbols(rtxt))

    # first link: which names exist; second: with the committed ids pinned for those
    pinned = os.path.join(T, 'aapt/pinned')
    write(os.path.join(pinned, 'values/public.xml'), '<resources/>\n')
    res_dirs = [pinned, APP_RES] + lib_res + [os.path.dirname(os.path.dirname(compat))]
    defined = aapt(res_dirs, os.path.join(T, 'aapt/gen'))
    pins = ''.join(f'  <public type="{k}" name="{n}" id="0x{i:08x}"/>\n'
                   for (k, n), i in sorted(committed_ids().items()) if (k, n) in defined)
    write(os.path.join(pinned, 'values/public.xml'), f'<resources>\n{pins}</resources>\n')
    symbols = aapt(res_dirs, os.path.join(T, 'aapt/gen'))

    gen = os.path.join(T, 'generated-sources/r')
    shutil.rmtree(gen, ignore_errors=True)
    for pkg in sorted(app_r | {APP_PACKAGE}):
        write(os.path.join(gen, pkg.replace('.', '/'), 'R.java'), r_java(pkg, symbols, True))
    for pkg, names in sorted(lib_pkgs.items()):
        if pkg not in app_r:
            own = {k: symbols[k] for k in names if k in symbols}
            write(os.path.join(gen, pkg.replace('.', '/'), 'R.java'), r_java(pkg, own, False))

    write(os.path.join(T, 'generated-test-resources/com/android/tools/test_config.properties'),
          f'android_merged_manifest={MANIFEST}\nandroid_resource_apk={os.path.join(T, "res.ap_")}\n'
          f'android_custom_package={APP_PACKAGE}\n')


if __name__ == '__main__':
    main()
