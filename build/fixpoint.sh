#!/bin/bash
# Keeps build/left-out.txt true: compiles (Kotlin through Maven, Java through plain javac for all
# errors at once), adds each file with an error to the list, repeats until the build compiles.
# To bring files in, delete their lines from the list first. Usage: bash build/fixpoint.sh [rounds]
# Prints which files were added. Kotlin via mvn (-o), Java via plain javac (fast, all errors).
cd "$(dirname "$0")/.." && root=$(pwd)
mvn -B -o -q dependency:build-classpath -Dmdep.outputFile=/tmp/cp.$$ >/dev/null 2>&1
cp build/left-out.txt /tmp/lo.before.$$
rm -f target/last-kotlin-errors.txt target/last-java-errors.txt
for i in $(seq 1 ${1:-20}); do
  mvn -B -o compile -Dmaven.main.skip=true > /tmp/c.$$ 2>&1
  kf=$(grep -E "^\[ERROR\] file://$root/target/src/" /tmp/c.$$ | sed -E "s#^\[ERROR\] file://$root/target/src/##; s#:[0-9]+:[0-9]+ .*##" | sort -u)
  if ! grep -q "BUILD SUCCESS" /tmp/c.$$ && [ -z "$kf" ]; then echo "kotlin failed otherwise:"; grep ERROR /tmp/c.$$ | head -30; exit 1; fi
  jf=""
  if [ -z "$kf" ]; then
    find target/src target/generated-sources/r stubs -name '*.java' 2>/dev/null > /tmp/jf.$$
    rm -rf /tmp/jout.$$; javac -d /tmp/jout.$$ -cp target/classes:$(cat /tmp/cp.$$) -proc:none -nowarn -Xmaxerrs 100000 -XDshould-stop.ifError=FLOW @/tmp/jf.$$ > /tmp/j.$$ 2>&1
    # DaggerAppComponent is made by Dagger's processor, which this javac pass doesn't run: an error
    # that only lacks it doesn't count.
    jf=$(python3 -c 'import re,sys; print("\n".join(sorted({m.group(1) for m in re.finditer(r"^target/src/(\S+\.java):\d+: error.*\n(?:(?!target/src/).*\n)*", open(sys.argv[1]).read(), re.M) if "DaggerAppComponent" not in m.group(0)})))' /tmp/j.$$)
    if [ -z "$jf" ] && grep -q "error" /tmp/j.$$ && ! grep -q "DaggerAppComponent" /tmp/j.$$; then echo "javac failed otherwise:"; head -30 /tmp/j.$$; exit 1; fi
  fi
  n=$(echo "$kf $jf" | wc -w)
  echo "iter $i: kotlin $(echo $kf | wc -w) java $(echo $jf | wc -w)"
  [ "$n" = 0 ] && break
  # keep the error text of this round for reading
  grep -E "^\[ERROR\] file" /tmp/c.$$ >> target/last-kotlin-errors.txt; cat /tmp/j.$$ >> target/last-java-errors.txt 2>/dev/null
  for f in $kf $jf; do echo "src/main/java/$f"; done >> build/left-out.txt
  sort -u build/left-out.txt -o build/left-out.txt
done
echo "added to left-out:"; comm -13 <(sort /tmp/lo.before.$$) build/left-out.txt
echo "total left out: $(grep -c . build/left-out.txt)"
