# Links the app's resources with each AAR's (aapt v1) and puts the AARs' classes on the class path.
set -e
cd target
rm -rf x r && mkdir -p x r classes
for a in aar/*.aar; do
  d=x/$(basename "$a" .aar)
  unzip -qo "$a" -d "$d"
  [ ! -f "$d/classes.jar" ] || unzip -qo "$d/classes.jar" -d classes
done
sed -i 's/<id name=/<item type="id" name=/' x/*/res/values/values.xml
pk=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' x/*/AndroidManifest.xml | paste -sd:)
aapt package -f -m -M ../src/main/AndroidManifest.xml -S ../src/main/res $(printf -- '-S %s ' x/*/res) --auto-add-overlay \
  --extra-packages "$pk" -I /usr/share/android-framework-res/framework-res.apk -A ../src/main/assets -J r -F app.ap_
mkdir -p classes/com/android/tools
printf 'android_resource_apk=%s/app.ap_\nandroid_merged_manifest=%s/src/main/AndroidManifest.xml\nandroid_merged_assets=%s/src/main/assets\nandroid_custom_package=com.qualetia.essentialorganic\n' \
  "$PWD" "$OLDPWD" "$OLDPWD" > classes/com/android/tools/test_config.properties
