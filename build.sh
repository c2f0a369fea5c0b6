# Testele: clasele AAR-urilor, app.ap_ si R din aapt, apoi mvn test cu argumentele date.
set -e
F=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f $F ] || { apt-get update -q; apt-get install -yq aapt android-framework-res; }
mvn -q dependency:copy-dependencies -DincludeTypes=aar
mkdir -p target/res/values
cd target/dependency
for a in *.aar; do unzip -qo $a -d ${a%.aar}; unzip -qo ${a%.aar}/classes.jar -d ../classes || :; done
{ echo '<resources xmlns:tools="t" xmlns:xliff="x">'; awk '/<string /{p=1}p;/<\/string>/{p=0}' */res/values/values.xml
awk '$2=="id"{print "<item type=\"id\" name=\""$3"\"/>"}' */R.txt | sort -u; echo '</resources>'; } >../res/values/s.xml
aapt package -f -M ../../src/main/AndroidManifest.xml -I $F -S ../res -F ../app.ap_ -J ..
for p in $(sed -n 's/.*package="\([^"]*\)".*/\1/p' */AndroidManifest.xml); do mkdir -p ../r/$p; sed "s/^package .*/package $p;/" ../R.java >../r/$p/R.java; done
javac -d ../classes ../r/*/R.java
cd ../..
mvn test "$@"
