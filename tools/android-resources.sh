#!/usr/bin/env bash
# Called by exec-maven-plugin (generate-sources) after dependency:copy-dependencies has copied every AAR
# to target/aar/main/<groupId.artifactId>.aar (runtime scope) and target/aar/test/ (all scopes; only the
# ones not in main/ are used, i.e. test-only AARs such as Robolectric's androidx.test:monitor).
#   0. unzips each AAR into target/aar/{main,test}/<groupId.artifactId>/
#   1. puts the AARs' classes on the class path: main AARs -> target/classes, test-only AARs -> target/test-classes
#   2. runs aapt: R.java for the app package and for every library package whose R class the library
#      bytecode uses (--extra-packages), plus the binary resource APK that Robolectric loads.
# Usage: android-resources.sh <basedir> <build-dir> <aapt> <framework-res.apk>
set -euo pipefail
basedir=$1 target=$2 aapt=$3 framework=$4
aar=$target/aar rdir=$target/generated-sources/r apk=$target/resources.ap_
command -v "$aapt" >/dev/null && [ -f "$framework" ] ||
  { echo "need $aapt and $framework: apt-get update && apt-get install -y aapt android-framework-res" >&2; exit 1; }

mkdir -p "$target/tmp"   # java.io.tmpdir of the surefire JVM (see pom.xml)

# 0. unpack the AARs (only when new or changed)
for f in "$aar"/main/*.aar "$aar"/test/*.aar; do
  [ -e "$f" ] || continue
  case $f in "$aar"/test/*) [ -e "$aar/main/${f##*/}" ] && continue ;; esac
  d=${f%.aar}
  if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then rm -rf "$d"; mkdir -p "$d"; unzip -qo "$f" -d "$d"; fi
done

# 1. AAR classes (classes.jar + libs/*.jar) onto the class path
extract() {  # <aar root> <dest>
  [ -d "$1" ] || return 0
  mkdir -p "$2"
  find "$1" \( -name classes.jar -o -path '*/libs/*.jar' \) -print0 | sort -z |
    while IFS= read -r -d '' j; do
      entries=$(unzip -Z1 "$j" 2>/dev/null || true)
      grep -qv '^META-INF/' <<<"$entries" || continue   # nothing but META-INF (support-v4 28's classes.jar)
      if grep -q '^META-INF/' <<<"$entries"; then unzip -qo "$j" -x 'META-INF/*' -d "$2"; else unzip -qo "$j" -d "$2"; fi
    done
}
extract "$aar/main" "$target/classes"
extract "$aar/test" "$target/test-classes"

# 2. resource dirs and candidate R packages of the main AARs
# (-S order = precedence, the first -S wins: app res first; libraries follow in name order. The few resources two
# libraries both define have the same values, so the libraries' order does not matter here)
res=() cand=()
while IFS= read -r -d '' m; do
  d=${m%/AndroidManifest.xml} hasres=
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res+=(-S "$d/res"); hasres=1; fi
  if [ -s "$d/R.txt" ] || [ -n "$hasres" ]; then cand+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m" | head -n1)"); fi
done < <(find "$aar/main" -name AndroidManifest.xml -print0 | sort -z)

# keep the packages whose R class is referenced by library or app bytecode/sources (R$<type> in class files)
pkgs=()
for p in $(printf '%s\n' "${cand[@]}" | sort -u); do
  if grep -rqaF "${p//.//}/R\$" "$target/classes" || grep -rqE "\\b${p//./\\.}\\.R\\b" "$basedir/src/main/java"; then pkgs+=("$p"); fi
done
# the author's library modules and the camera SDK keep their resources in the app's res/, under their own R
pkgs+=(com.example.uilibrary com.garroto.media)
extra=$(IFS=:; echo "${pkgs[*]}")
echo "aapt --extra-packages $extra" > "$target/aapt-extra-packages.txt"

assets=()
if [ -d "$basedir/src/main/assets" ]; then assets=(-A "$basedir/src/main/assets"); fi
rm -rf "$rdir"; mkdir -p "$rdir"
"$aapt" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$basedir/src/main/AndroidManifest.xml" \
  -S "$basedir/src/main/res" "${res[@]}" "${assets[@]}" \
  -I "$framework" \
  --extra-packages "$extra" \
  -J "$rdir" -F "$apk"
