#!/usr/bin/env python3
"""Android steps that Maven has no plugin for here, called by pom.xml:

  sources <build-dir>   copy src/main/java into <build-dir>/src-main (what javac/kotlinc build) and
                        <build-dir>/src-kapt (what kapt reads: no committed Hilt-generated Java, and no
                        ComposableSingletons files, whose casts crash kapt's analysis), leaving out
                        the committed R.java and every path listed in build-excluded.txt
  android <build-dir>   unzip the AARs into <build-dir>/classes, compile src/main/res with the AARs' res by
                        Debian's aapt into <build-dir>/resources.ap_, compile R for the app and each library
                        package, and write the test_config.properties that Robolectric reads
  dedupe <build-dir>    delete from kapt's output each class that src-main holds (the committed copy is built)
  parcelize <build-dir> the parcelize compiler plugin is published only for the shaded (embeddable) compiler: write
                        a copy whose class files name com.intellij instead of org.jetbrains.kotlin.com.intellij,
                        for the Maven plugin's unshaded compiler
  check <build-dir>     for `mvn -Pcheck compile`, which lists the compiler's errors over the whole tree: copy every
                        source (build-excluded.txt ignored) to src-main and write stand-in Hilt_X base classes,
                        which kapt would generate, into generated-sources/hilt-bases
  check-included        the same for the files that build-excluded.txt lets in (-Pcheck -Dandroid.sources.step=...)
"""
import fnmatch, os, re, shutil, subprocess, sys, zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(BASE, 'src/main/java')
HILT_GENERATED = re.compile(
    r'.*(_(Factory|MembersInjector|GeneratedInjector|LazyMapKey|HiltModules[A-Za-z_]*|HiltComponents)'
    r'|Module_[A-Za-z]+Factory)\.java$')


def excluded_patterns():
    path = os.path.join(BASE, 'build-excluded.txt')
    if not os.path.exists(path):
        return []
    lines = (line.strip() for line in open(path))
    return [line for line in lines if line and not line.startswith('#')]


def is_excluded(rel, patterns):
    for pattern in patterns:
        if pattern.endswith('/**'):
            if rel.startswith(pattern[:-2]):
                return True
        elif fnmatch.fnmatchcase(rel, pattern):
            return True
    return False


def sync(dest, files):
    """Makes dest hold exactly files (rel -> source path), copying only what changed."""
    wanted = set(files)
    for root, _, names in os.walk(dest):
        for name in names:
            rel = os.path.relpath(os.path.join(root, name), dest)
            if rel not in wanted:
                os.remove(os.path.join(root, name))
    for rel, source in files.items():
        target = os.path.join(dest, rel)
        if os.path.exists(target) and os.path.getmtime(target) >= os.path.getmtime(source):
            continue
        os.makedirs(os.path.dirname(target), exist_ok=True)
        shutil.copy2(source, target)


def sources(build, patterns=None):
    patterns = excluded_patterns() if patterns is None else patterns
    main, kapt = {}, {}
    for root, _, names in os.walk(SRC):
        # Hilt's committed Java for a class (X_Factory, X_HiltModules...) stays out with X.kt.
        out = [n[:-3] + '_' for n in names if n.endswith('.kt')
               and is_excluded(os.path.relpath(os.path.join(root, n), SRC), patterns)]
        for name in names:
            source = os.path.join(root, name)
            rel = os.path.relpath(source, SRC)
            if rel == 'com/melvilor/R.java' or is_excluded(rel, patterns) or (
                    HILT_GENERATED.match(name) and any(name.startswith(prefix) for prefix in out)):
                continue
            main[rel] = source
            if not HILT_GENERATED.match(name) and 'ComposableSingletons' not in name:
                kapt[rel] = source
    sync(os.path.join(build, 'src-main'), main)
    sync(os.path.join(build, 'src-kapt'), kapt)


def dedupe(build):
    generated = os.path.join(build, 'generated-sources/kapt/compile')
    main = os.path.join(build, 'src-main')
    for root, _, names in os.walk(generated):
        for name in names:
            rel = os.path.relpath(os.path.join(root, name), generated)
            if os.path.exists(os.path.join(main, rel)):
                os.remove(os.path.join(root, name))


def check(build, patterns=[]):
    sources(build, patterns)
    out = os.path.join(build, 'generated-sources/hilt-bases')
    shutil.rmtree(out, ignore_errors=True)
    shutil.rmtree(os.path.join(build, 'generated-sources/kapt'), ignore_errors=True)
    entry = re.compile(r'@(?:AndroidEntryPoint|HiltAndroidApp)\((\w+)::class\)')
    for root, _, names in os.walk(SRC):
        for name in names:
            if not name.endswith('.kt'):
                continue
            text = open(os.path.join(root, name), encoding='utf-8').read()
            for base in entry.finditer(text):
                m = re.search(r'class\s+(\w+)', text[base.end():])
                package = re.search(r'^package\s+([\w.]+)', text, re.M).group(1)
                imports = '\n'.join(re.findall(r'^import [\w.]+\.%s$' % base.group(1), text, re.M))
                with_id = re.search(r'Hilt_%s\(\s*[^)\s]' % m.group(1), text) is not None
                target = os.path.join(out, package.replace('.', '/'), 'Hilt_%s.kt' % m.group(1))
                os.makedirs(os.path.dirname(target), exist_ok=True)
                receiver = ('    override fun onReceive(context: android.content.Context, intent: android.content.Intent) {}\n'
                            if base.group(1) == 'BroadcastReceiver' else '')
                open(target, 'w').write('package %s\n%s\nabstract class Hilt_%s : %s {\n    constructor(%s) : super(%s)\n%s}\n' % (
                    package, imports, m.group(1), base.group(1),
                    'layoutId: Int' if with_id else '', 'layoutId' if with_id else '', receiver))


def unshade_class(data):
    """Rewrites the shaded intellij package in a class file's UTF8 constants (their indices stay)."""
    import struct
    out, i = bytearray(data[:10]), 10
    count = struct.unpack('>H', data[8:10])[0]
    index = 1
    while index < count:
        tag = data[i]
        if tag == 1:
            length = struct.unpack('>H', data[i + 1:i + 3])[0]
            text = data[i + 3:i + 3 + length]
            text = text.replace(b'org/jetbrains/kotlin/com/intellij/', b'com/intellij/')
            text = text.replace(b'org.jetbrains.kotlin.com.intellij.', b'com.intellij.')
            out += bytes([1]) + struct.pack('>H', len(text)) + text
            i += 3 + length
        else:
            size = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 9: 5, 10: 5, 11: 5, 12: 5, 15: 4, 16: 3, 17: 5, 18: 5,
                    19: 3, 20: 3}[tag]
            out += data[i:i + size]
            i += size
            if tag in (5, 6):
                index += 1
        index += 1
    return bytes(out + data[i:])


def parcelize(build):
    plugins = os.path.join(build, 'compiler-plugins')
    with zipfile.ZipFile(os.path.join(plugins, 'kotlin-parcelize-compiler.jar')) as source, \
            zipfile.ZipFile(os.path.join(plugins, 'kotlin-parcelize-compiler-unshaded.jar'), 'w') as target:
        for item in source.infolist():
            data = source.read(item)
            target.writestr(item, unshade_class(data) if item.filename.endswith('.class') else data)


# ---- res filter: aapt v1 can't read some aapt2-era syntax of newer AARs ----

def filter_values(text, macros):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', text)
    text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), '@null'), text)
    text = re.sub(r'<dimen name="([^"]+)">(-?[0-9.]+%)</dimen>',
                  r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    text = re.sub(r'<dimen name="([^"]+)">(-?[0-9.]+)</dimen>',
                  r'<item name="\1" type="dimen" format="float">\2</item>', text)
    text = re.sub(r'<attr name="android:lStar"\s*/>', '', text)

    def strip_format(match):
        return re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"|<attr name="(android:[^"]+)" format="[^"]*"',
                      lambda m: '<attr name="%s"' % (m.group(1) or m.group(2)), match.group(0))
    return re.sub(r'<declare-styleable.*?</declare-styleable>', strip_format, text, flags=re.S)


def filter_res(source, dest):
    macros = {}
    for root, _, names in os.walk(source):
        for name in names:
            if name.endswith('.xml') and os.path.basename(root).startswith('values'):
                for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>',
                                     open(os.path.join(root, name), encoding='utf-8').read()):
                    macros[m.group(1)] = m.group(2).strip()
    for root, _, names in os.walk(source):
        folder = os.path.basename(root)
        for name in names:
            path = os.path.join(root, name)
            target = os.path.join(dest, os.path.relpath(path, source))
            os.makedirs(os.path.dirname(target), exist_ok=True)
            if not name.endswith('.xml'):
                shutil.copy2(path, target)
                continue
            text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), '@null'),
                          open(path, encoding='utf-8').read())
            if folder.startswith('values'):
                text = filter_values(text, macros)
            else:
                text = re.sub(r'"@id/', '"@+id/', text)
            open(target, 'w', encoding='utf-8').write(text)


def unzip_aars(build):
    aar_dir = os.path.join(build, 'aar-files')
    out = os.path.join(build, 'aars')
    classes = os.path.join(build, 'classes')
    shutil.rmtree(classes, ignore_errors=True)
    os.makedirs(classes)
    libraries = []
    for aar in sorted(os.listdir(aar_dir)):
        if not aar.endswith('.aar'):
            continue
        name = aar[:-4]
        dest = os.path.join(out, name)
        if not os.path.exists(os.path.join(dest, '.done')):
            shutil.rmtree(dest, ignore_errors=True)
            with zipfile.ZipFile(os.path.join(aar_dir, aar)) as z:
                z.extractall(os.path.join(dest, 'raw'))
            if os.path.isdir(os.path.join(dest, 'raw/res')):
                filter_res(os.path.join(dest, 'raw/res'), os.path.join(dest, 'res'))
            open(os.path.join(dest, '.done'), 'w').close()
        raw = os.path.join(dest, 'raw')
        jars = [os.path.join(raw, 'classes.jar')]
        if os.path.isdir(os.path.join(raw, 'libs')):
            jars += [os.path.join(raw, 'libs', j) for j in os.listdir(os.path.join(raw, 'libs'))]
        for jar in jars:
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    for member in z.namelist():
                        if member.startswith('META-INF/') and not member.endswith('.kotlin_module'):
                            continue
                        z.extract(member, classes)
        manifest = open(os.path.join(raw, 'AndroidManifest.xml'), encoding='utf-8').read()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        r_txt = os.path.join(raw, 'R.txt')
        has_r = os.path.exists(r_txt) and os.path.getsize(r_txt) > 0
        res = os.path.join(dest, 'res')
        libraries.append((package, has_r, res if os.path.isdir(res) else None))
    return libraries


def put_back_lstar(r_java):
    """core's ColorStateListItem_android_lStar, whose attr aapt v1 can't declare (BUILD-FACTS.md)."""
    m = re.search(r'public static final int\[\] ColorStateListItem\s*=\s*\{\s*([^}]*)\}', r_java)
    if not m or 'ColorStateListItem_android_lStar' in r_java:
        return r_java
    values = [v.strip() for v in m.group(1).split(',') if v.strip()]
    ints = [int(v, 16) for v in values]
    position = sum(1 for v in ints if v < 0x01010647)
    ints.insert(position, 0x01010647)
    array = ', '.join('0x%08x' % v for v in ints)
    r_java = r_java[:m.start(1)] + array + r_java[m.end(1):]

    def shift(match):
        index = int(match.group(2))
        return '%s=%d;' % (match.group(1), index + 1 if index >= position else index)
    r_java = re.sub(r'(public static int ColorStateListItem_\w+)\s*=\s*(\d+);', shift, r_java)
    return re.sub(r'(public static int ColorStateListItem_android_alpha)',
                  r'public static int ColorStateListItem_android_lStar=%d;\n        \1' % position, r_java, count=1)


def android(build):
    parcelize(build)
    libraries = unzip_aars(build)
    gen = os.path.join(build, 'generated-sources/r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
               '--non-constant-id', '--max-res-version', '29',
               '-M', os.path.join(BASE, 'src/main/AndroidManifest.xml'),
               '-I', '/usr/share/android-framework-res/framework-res.apk',
               '-S', os.path.join(BASE, 'src/main/res')]
    for _, _, res in libraries:
        if res:
            command += ['-S', res]
    if os.path.isdir(os.path.join(BASE, 'src/main/assets')):
        command += ['-A', os.path.join(BASE, 'src/main/assets')]
    command += ['-J', gen, '-F', os.path.join(build, 'resources.ap_')]
    subprocess.check_call(command)
    app_r = os.path.join(gen, 'com/melvilor/R.java')
    text = put_back_lstar(open(app_r, encoding='utf-8').read())
    text = re.sub(r'/\*\*.*?\*/', '', text, flags=re.S)
    open(app_r, 'w', encoding='utf-8').write(text)
    packages = sorted({p for p, has_r, _ in libraries if has_r and p != 'com.melvilor'})
    for package in packages:
        target = os.path.join(gen, package.replace('.', '/'), 'R.java')
        os.makedirs(os.path.dirname(target), exist_ok=True)
        open(target, 'w', encoding='utf-8').write(
            text.replace('package com.melvilor;', 'package %s;' % package, 1))
    r_files = [os.path.join(root, n) for root, _, names in os.walk(gen) for n in names]
    subprocess.check_call(['javac', '-J-Xmx4g', '-nowarn', '-encoding', 'UTF-8',
                           '-d', os.path.join(build, 'classes')] + r_files)
    config = os.path.join(build, 'test-classes/com/android/tools/test_config.properties')
    os.makedirs(os.path.dirname(config), exist_ok=True)
    open(config, 'w').write(
        'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.melvilor\n' % (
            os.path.join(build, 'resources.ap_'), os.path.join(BASE, 'src/main/AndroidManifest.xml')))


if __name__ == '__main__':
    step, build_dir = sys.argv[1], os.path.abspath(sys.argv[2])
    {'sources': sources, 'android': android, 'dedupe': dedupe, 'check': check,
     'check-included': lambda build: check(build, None),
     'parcelize': parcelize}[step](build_dir)
