#!/bin/sh
# Prepares an Android app for plain-Maven compilation and Robolectric tests.
# Run by exec-maven-plugin in generate-sources (see pom.xml); can also be run by hand:
#   sh tools/android-prep.sh <project.basedir> <project.build.directory>
#
# Inputs (written by maven-dependency-plugin:build-classpath in initialize):
#   <build>/aars-main.txt  ':'-separated .aar files of scopes compile+runtime
#   <build>/aars-all.txt   ':'-separated .aar files of all scopes (adds test AARs)
# Outputs:
#   <build>/aars/NNN-<name>/       each AAR unpacked (res patched for aapt v1)
#   <build>/classes/               classes.jar + libs/*.jar of main AARs (compile + test class path)
#   <build>/test-classes/          classes of test-only AARs (e.g. androidx.test:monitor)
#   <build>/generated-sources/aapt R.java for the app package and every AAR package
#   <build>/resources.ap_          linked resources (resources.arsc + binary XML), for Robolectric
#
# Needs: aapt (Debian package "aapt"), unzip, and
#        /usr/share/android-framework-res/framework-res.apk (Debian package "android-framework-res").
set -eu

BASE=$1
OUT=$2
# $3: packages that get an R class of the app's resources too (the code imports R from several packages)
APP_PACKAGES=${3:-}
# $4: packages whose R.java the project's own sources hold (their ids are fixed by res/values/public.xml):
#     no R is generated for them
OWN_R_PACKAGES=${4:-}
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASE/src/main/AndroidManifest.xml
AARS=$OUT/aars
GEN=$OUT/generated-sources/aapt

for tool in "$AAPT" unzip; do
  command -v "$tool" >/dev/null 2>&1 || { echo "android-prep: '$tool' not found (apt-get install aapt android-framework-res unzip)" >&2; exit 1; }
done
[ -f "$FRAMEWORK_RES" ] || { echo "android-prep: $FRAMEWORK_RES missing (apt-get install android-framework-res)" >&2; exit 1; }

rm -rf "$AARS" "$GEN"
mkdir -p "$AARS" "$GEN" "$OUT/classes" "$OUT/test-classes"

# unpack <aar> <classes-dest>: unzip the AAR into $dir (aars/NN-name), then its classes.jar and
# libs/*.jar into <classes-dest>.
N=0
unpack() {
  N=$((N + 1))
  dir=$AARS/$(printf '%03d' "$N")-$(basename "$1" .aar)
  unzip -q -o "$1" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$2"
  done
  return 0
}

# aapt v1 (Debian's, Android 10) rejects some things that newer AARs put in res/values*/ (written for aapt2).
# patch_res <res dir> rewrites them in the unpacked copy; ANDROID_PREP_PATCH picks which
# (default all of them; ANDROID_PREP_PATCH="" shows aapt's raw errors):
#  id      <id name="x"/> short form (androidx lifecycle >= 2.3, savedstate, activity):
#          "Found tag id where item is expected"           -> <item type="id" name="x"/>
#  lstar   android:lStar (API 31) in androidx.core >= 1.7's styleable ColorStateListItem:
#          "unable to find attribute android:lStar" (framework-res.apk is API 29) -> a local attr named
#          android_lStar, which keeps the R field ColorStateListItem_android_lStar that androidx.core reads
#          (the attribute is simply never set).
#  attrfmt format="..." on an android: attr inside a declare-styleable (constraintlayout 2.x):
#          'Attribute "android:translationX" has already been defined' -> format dropped.
#  macro   aapt2-only <macro name="m">?attr/x</macro> (material >= 1.9): "Found tag macro where item is
#          expected" -> every @macro/m in that AAR's res is replaced by its value, definitions dropped.
#  fraction <dimen name="x">30%</dimen> (material 1.12): "Fraction types not allowed"
#          -> <item name="x" type="dimen" format="fraction">30%</item>.
#  fwdid   a layout that refers to an id declared further down (@id/x before @+id/x; material 1.12):
#          "No resource found that matches the given name" -> @+id/x in layout files.
#  newapi  res/*-vNN folders for NN > ANDROID_FRAMEWORK_API (29) use attributes and framework resources
#          aapt cannot see (material's color-v31 uses android:lStar, @android:color/system_*) -> dropped;
#          the unversioned fallbacks are used instead (as on an API 29 device).
PATCHES=" ${ANDROID_PREP_PATCH-id lstar attrfmt macro fraction fwdid newapi} "
FRAMEWORK_API=${ANDROID_FRAMEWORK_API:-29}     # API level of framework-res.apk (Debian bookworm: Android 10)
vsed() { # vsed <res dir> <sed args...>: sed -i over res/values*/*.xml
  d=$1; shift
  find "$d" -path '*/values*' -name '*.xml' -exec sed -i "$@" {} +
}
patch_res() {
  case $PATCHES in *" id "*)
    vsed "$1" 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' ;; esac
  case $PATCHES in *" lstar "*)
    vsed "$1" 's#<attr name="android:lStar"[[:space:]]*/>#<attr name="android_lStar" format="float"/>#g' ;; esac
  case $PATCHES in *" attrfmt "*)
    vsed "$1" -e 's#<attr format="[^"]*" name="\(android:[^"]*\)"#<attr name="\1"#g' \
              -e 's#<attr name="\(android:[^"]*\)" format="[^"]*"#<attr name="\1"#g' ;; esac
  case $PATCHES in *" fraction "*)
    vsed "$1" 's#<dimen name="\([^"]*\)">\([0-9.]*%p\{0,1\}\)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' ;; esac
  case $PATCHES in *" fwdid "*)
    find "$1" -path '*/layout*' -name '*.xml' -exec sed -i 's#="@id/#="@+id/#g' {} + ;; esac
  case $PATCHES in *" newapi "*)
    for q in "$1"/*-v[0-9]*; do
      [ -d "$q" ] || continue
      api=$(basename "$q" | sed -n 's/.*-v\([0-9][0-9]*\)$/\1/p; s/.*-v\([0-9][0-9]*\)-.*/\1/p' | head -n 1)
      [ -n "$api" ] && [ "$api" -gt "$FRAMEWORK_API" ] && rm -rf "$q"
    done ;; esac
  case $PATCHES in *" macro "*)
    if grep -rqs --include='*.xml' '<macro ' "$1"; then
      # one sed command per macro, s|@macro/NAME\b|VALUE|g (material's values are plain ?attr/x)
      find "$1" -path '*/values*' -name '*.xml' -exec sed -n \
        's#.*<macro name="\([^"]*\)">\([^<|&]*\)</macro>.*#s|@macro/\1\\b|\2|g#p' {} + > "$1.macros.sed"
      find "$1" -name '*.xml' -exec sed -i -f "$1.macros.sed" -e '/<macro name=/d' {} +
      rm -f "$1.macros.sed"
    fi ;;
  esac
}

PKGS=
set --                                   # collects the -S arguments for aapt
OLDIFS=$IFS; IFS=:
for aar in $(cat "$OUT/aars-main.txt"); do
  IFS=$OLDIFS
  unpack "$aar" "$OUT/classes"
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  case ":$OWN_R_PACKAGES:" in *":$pkg:"*) pkg= ;; esac
  [ -n "$pkg" ] && PKGS=${PKGS:+$PKGS:}$pkg
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    patch_res "$dir/res"
    set -- "$@" -S "$dir/res"
  fi
  IFS=:
done
for aar in $(cat "$OUT/aars-all.txt"); do
  IFS=$OLDIFS
  case ":$(cat "$OUT/aars-main.txt"):" in
    *":$aar:"*) ;;                                    # already handled as a main AAR
    *) unpack "$aar" "$OUT/test-classes" ;;           # test-only AAR: classes only
  esac
  IFS=:
done
IFS=$OLDIFS
[ -n "$APP_PACKAGES" ] && PKGS=$APP_PACKAGES${PKGS:+:$PKGS}

ASSETS=
[ -d "$BASE/src/main/assets" ] && ASSETS="-A $BASE/src/main/assets"

# -S order = priority: the app's res first, then the AARs in Maven's dependency order.
# shellcheck disable=SC2086
"$AAPT" package -f -m --auto-add-overlay \
  -M "$MANIFEST" \
  -I "$FRAMEWORK_RES" \
  -S "$BASE/src/main/res" "$@" $ASSETS \
  ${PKGS:+--extra-packages "$PKGS"} \
  -J "$GEN" \
  -F "$OUT/resources.ap_"

echo "android-prep: linked $(($# / 2)) AAR res dirs, R classes for $(find "$GEN" -name R.java | wc -l) packages -> $OUT/resources.ap_"
