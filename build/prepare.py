#!/usr/bin/env python3
"""Build step (generate-sources): the sources that are in the build, the AARs' classes on the
class path, and R plus the resource apk made by Debian's aapt from the app's and the AARs' res."""
import glob, os, re, shutil, subprocess, sys, zipfile

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
target = os.path.join(root, 'target')
os.chdir(root)


def sources():
    """Copies src/main/java to target/src, less the files on build/left-out.txt, and drops the
    classes that an earlier build compiled from those files."""
    out = os.path.join(target, 'src')
    shutil.rmtree(out, ignore_errors=True)
    shutil.copytree('src/main/java', out)
    for line in open('build/left-out.txt'):
        path = line.strip()
        if path and not path.startswith('#'):
            rel = os.path.relpath(path, 'src/main/java')
            f = os.path.join(out, rel)
            if os.path.exists(f):
                os.remove(f)
            if os.path.exists(path):
                stale_classes(path, os.path.join(target, 'classes', os.path.dirname(rel)))


def stale_classes(source, class_dir):
    """Removes the class files of the top-level types a source file declares."""
    stem = os.path.basename(source).split('.')[0]
    names = {stem, stem + 'Kt'} | set(re.findall(
        r'^(?:(?:public|internal|private|abstract|open|data|sealed|final|enum|annotation|inline|value|fun)\s+)*'
        r'(?:class|interface|object)\s+(\w+)', open(source, encoding='utf-8').read(), re.M))
    for name in names:
        for f in glob.glob(os.path.join(class_dir, name + '.class')) + glob.glob(os.path.join(class_dir, name + '$*.class')):
            os.remove(f)


def unpack(aar, classes, res_root):
    """Puts an AAR's classes.jar and libs/*.jar into classes, its res into res_root; returns its
    package, or None when it has no res."""
    name = os.path.basename(aar)[:-4]
    with zipfile.ZipFile(aar) as z:
        for entry in z.namelist():
            if entry == 'classes.jar' or re.match(r'libs/[^/]+\.jar$', entry):
                jar = os.path.join(target, 'aar-jars', name + '-' + os.path.basename(entry))
                os.makedirs(os.path.dirname(jar), exist_ok=True)
                with open(jar, 'wb') as f:
                    f.write(z.read(entry))
                with zipfile.ZipFile(jar) as j:
                    for e in j.namelist():
                        if e.endswith('/') or (e.startswith('META-INF/') and not e.endswith('.kotlin_module')):
                            continue
                        j.extract(e, classes)
        manifest = z.read('AndroidManifest.xml').decode('utf-8')
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        res = [e for e in z.namelist() if e.startswith('res/') and not e.endswith('/')]
        if not res:
            return package, None
        dest = os.path.join(res_root, name)
        shutil.rmtree(dest, ignore_errors=True)
        for e in res:
            z.extract(e, dest)
        return package, os.path.join(dest, 'res')


def fix_res(res):
    """Rewrites what the old aapt rejects in current AARs' resources."""
    for d in glob.glob(os.path.join(res, '*')):
        m = re.search(r'-v(\d+)', os.path.basename(d))
        if m and int(m.group(1)) >= 30:
            shutil.rmtree(d)
    macros = {}
    for f in glob.glob(os.path.join(res, 'values*', '*.xml')):
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding='utf-8').read()):
            macros[name] = value
    for f in glob.glob(os.path.join(res, '*', '*.xml')):
        text = open(f, encoding='utf-8').read()
        new = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', text)
        new = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], new)
        new = re.sub(r'<id name=', '<item type="id" name=', new)
        new = re.sub(r'<attr [^>]*name="android:[^"]+"[^>]*>',
                     lambda m: re.sub(r'\s+format="[^"]+"', '', m.group(0)), new)
        new = re.sub(r'\s*android:lStar="[^"]*"|<attr name="android:lStar"\s*/>|<item name="android:lStar">[^<]*</item>', '', new)
        new = re.sub(r'<dimen name="([^"]+)">(\d+)%</dimen>',
                     r'<item type="dimen" format="fraction" name="\1">\2%</item>', new)
        if '/layout' in f:
            new = new.replace('"@id/', '"@+id/')
        if new != text:
            open(f, 'w', encoding='utf-8').write(new)


def app_res():
    """Stages src/main/res for the old aapt, which knows no navigation folder: the graphs go in as
    xml resources, and R gets a navigation class with their ids (see navigation_ids)."""
    out = os.path.join(target, 'app-res')
    shutil.rmtree(out, ignore_errors=True)
    shutil.copytree('src/main/res', out)
    graphs = []
    nav = os.path.join(out, 'navigation')
    if os.path.isdir(nav):
        os.makedirs(os.path.join(out, 'xml'), exist_ok=True)
        for f in sorted(os.listdir(nav)):
            shutil.move(os.path.join(nav, f), os.path.join(out, 'xml', f))
            graphs.append(f[:-4])
        os.rmdir(nav)
    for f in glob.glob(os.path.join(out, '*', '*.xml')):
        text = open(f, encoding='utf-8').read()
        if '@navigation/' in text:
            open(f, 'w', encoding='utf-8').write(text.replace('@navigation/', '@xml/'))
    return out, graphs


def navigation_ids(r_dir, graphs):
    """Adds R.navigation, with the ids of the graphs' xml resources, to each generated R."""
    for r in glob.glob(os.path.join(r_dir, '**', 'R.java'), recursive=True):
        text = open(r, encoding='utf-8').read()
        fields = [re.search(r'public static final int %s=(0x[0-9a-f]+);' % g,
                            text[text.index('public static final class xml'):]) for g in graphs]
        block = '    public static final class navigation {\n' + ''.join(
            '        public static final int %s=%s;\n' % (g, m.group(1)) for g, m in zip(graphs, fields)) + '    }\n'
        i = text.rstrip().rfind('}')
        open(r, 'w', encoding='utf-8').write(text[:i] + block + text[i:])


def lstar_index(r_dir):
    """androidx.core's classes read R.styleable.ColorStateListItem_android_lStar, which the dropped
    android:lStar (API 31) leaves out of R: it gets the index of the library's own lStar attr."""
    for r in glob.glob(os.path.join(r_dir, '**', 'R.java'), recursive=True):
        text = open(r, encoding='utf-8').read()
        m = re.search(r'( +)public static final int ColorStateListItem_lStar = (\d+);\n', text)
        if m and 'ColorStateListItem_android_lStar' not in text:
            line = '%spublic static final int ColorStateListItem_android_lStar = %s;\n' % (m.group(1), m.group(2))
            open(r, 'w', encoding='utf-8').write(text[:m.end()] + line + text[m.end():])


def main():
    sources()
    app_dir, graphs = app_res()
    classes = os.path.join(target, 'classes')
    res_root = os.path.join(target, 'aar-res')
    stamp = os.path.join(target, 'aars', 'unpacked')
    packages, dirs = [], []
    main_aars = sorted(glob.glob(os.path.join(target, 'aars', 'main', '*.aar')))
    test_aars = [a for a in sorted(glob.glob(os.path.join(target, 'aars', 'all', '*.aar')))
                 if os.path.basename(a) not in {os.path.basename(m) for m in main_aars}]
    fresh = not os.path.exists(stamp) or not os.path.exists(os.path.join(classes, 'androidx'))
    for aar in main_aars:
        if fresh:
            package, res = unpack(aar, classes, res_root)
            if res:
                fix_res(res)
        else:
            name = os.path.basename(aar)[:-4]
            with zipfile.ZipFile(aar) as z:
                package = re.search(r'package="([^"]+)"', z.read('AndroidManifest.xml').decode()).group(1)
            res = os.path.join(res_root, name, 'res')
            res = res if os.path.isdir(res) else None
        if package not in packages and package != 'com.selvilor.mymoney':
            packages.append(package)
        if res:
            dirs.append(res)
    # R classes that the code names for the app's own resources: com.facebook.R (ids of the app's
    # layouts) and the vendored rewards SDK's R.
    packages += ['com.facebook', 'velnenix.com.flyy']
    if fresh:
        for aar in test_aars:
            unpack(aar, os.path.join(target, 'test-classes'), os.path.join(target, 'aar-res-test'))
        open(stamp, 'w').close()
    r_dir = os.path.join(target, 'generated-sources', 'r')
    shutil.rmtree(r_dir, ignore_errors=True)
    os.makedirs(r_dir)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', 'src/main/AndroidManifest.xml',
           '-S', app_dir]
    for d in dirs:
        cmd += ['-S', d]
    if os.path.isdir('src/main/assets'):
        cmd += ['-A', 'src/main/assets']
    cmd += ['-I', '/usr/share/android-framework-res/framework-res.apk', '-J', r_dir,
            '--extra-packages', ':'.join(packages), '-F', os.path.join(target, 'resources.ap_')]
    subprocess.run(cmd, check=True)
    if graphs:
        navigation_ids(r_dir, graphs)
    lstar_index(r_dir)


if __name__ == '__main__':
    main()
