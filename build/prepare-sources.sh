#!/usr/bin/env bash
# Run by Maven (generate-sources) before Kotlin and javac:
# 1. copies src/main/java to target/src-main, less the files that build/left-out.txt lists (they don't compile yet);
# 2. puts the classes of each AAR (classes.jar, libs/*.jar) and of SMC's statemap into target/classes;
# 3. links src/main/res with every AAR's res by aapt2 against Debian's framework-res.apk: R for the app, for
#    com.synevik.library and for each AAR package with resources (target/generated-sources/r), the resource APK, and
#    com/android/tools/test_config.properties, through which Robolectric finds them.
set -euo pipefail
cd "$(dirname "$0")/.."
root=$(pwd)
t=$root/target
framework=/usr/share/android-framework-res/framework-res.apk

# 1. Sources
rm -rf "$t/src-main"
mkdir -p "$t/src-main"
cp -r src/main/java/. "$t/src-main/"
while IFS= read -r line; do
  path=${line%%|*}
  path=$(echo "$path" | sed 's/[[:space:]]*$//')
  case "$path" in ''|'#'*) continue ;; esac
  [ -e "$t/src-main/$path" ] || { echo "left-out.txt names a file that does not exist: $path" >&2; exit 1; }
  rm "$t/src-main/$path"
done < build/left-out.txt

# 2. AARs (copied by Maven to target/aar-files): unpacked to target/aar/<group.artifact>, classes to target/classes
mkdir -p "$t/classes" "$t/aar"
for f in "$t"/aar-files/*.aar; do
  d=$t/aar/$(basename "$f" .aar)
  [ -f "$d/.unpacked" ] && continue
  rm -rf "$d"
  unzip -qo "$f" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$jar" ] || continue
    unzip -qo "$jar" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/versions/*' -d "$t/classes"
  done
  touch "$d/.unpacked"
done

# SMC's statemap runtime 7.0.0 is served, but its parent POM is not, so Maven can't take it as a dependency:
# it is fetched as a plain artifact and its classes join the AARs' in target/classes. The dependency plugin's
# version is named: from this folder Maven would take the pom's 3.6.1, whose get reads the artifact's POM and its
# unserved parent even with -Dtransitive=false; 2.8's get fetches the jar alone.
repo=${1:-$HOME/.m2/repository}
statemap=$repo/net/sf/smc/library/7.0.0/library-7.0.0.jar
[ -f "$statemap" ] || mvn -q -B org.apache.maven.plugins:maven-dependency-plugin:2.8:get \
  -Dartifact=net.sf.smc:library:7.0.0 -Dtransitive=false -Dmaven.repo.local="$repo"
[ -d "$t/classes/statemap" ] || unzip -qo "$statemap" 'statemap/*' -d "$t/classes"

# 3. Resources
flat=$t/res-flat
gen=$t/generated-sources/r
mkdir -p "$flat"
rm -rf "$gen"
mkdir -p "$gen"
overlays=()
packages=com.synevik.library
for d in "$t"/aar/*/; do
  name=$(basename "$d")
  if [ -d "$d/assets" ] && [ -n "$(find "$d/assets" -type f)" ]; then overlays+=(-A "$d/assets"); fi
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  [ -f "$flat/$name.zip" ] || aapt2 compile --dir "$d/res" -o "$flat/$name.zip"
  overlays+=(-R "$flat/$name.zip")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages="$packages:$pkg"
done
if [ -d src/main/res ]; then
  rm -f "$flat/app.zip"
  aapt2 compile --dir src/main/res -o "$flat/app.zip"
  overlays+=(-R "$flat/app.zip")
fi
aapt2 link -I "$framework" --manifest src/main/AndroidManifest.xml --auto-add-overlay "${overlays[@]}" \
  --java "$gen" --extra-packages "$packages" -o "$t/resources.ap_"

mkdir -p "$t/classes/com/android/tools"
cat > "$t/classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.android.messaging
EOF
