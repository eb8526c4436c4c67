# Stand-in build of the native SX engine: builds libsx.so from sx.c into $1 and links the Debian
# FFmpeg and fribidi libraries there under the names System.loadLibrary asks for.
# Usage: build.sh <output dir> <java home>
set -e
out="$1"; jhome="$2"
mkdir -p "$out"
gcc -shared -fPIC -O2 -o "$out/libsx.so" "$(dirname "$0")/sx.c" -I"$jhome/include" -I"$jhome/include/linux" -lpthread
for lib in fribidi avutil avcodec avformat avdevice swresample swscale avfilter; do
  found=$(ls /usr/lib/*/lib$lib.so.* /usr/lib/lib$lib.so.* 2>/dev/null | head -n 1)
  if [ -z "$found" ]; then echo "lib$lib not found: apt-get install the FFmpeg and fribidi libraries" >&2; exit 1; fi
  ln -sf "$found" "$out/lib$lib.so"
done
