# Generator of the stand-in server's data folder (run once; its output is kept).
"""Writes the stand-in server's data folder (stubs/server/data): solid-colour placeholder images,
small JSON lists in the shapes the app's parsers read, and template zips. Run once; the output
is kept in the repository."""
import io
import json
import os
import struct
import zipfile
import zlib

DATA = os.path.join(os.path.dirname(os.path.abspath(__file__)), 'data')
HOST = 'http://localhost:8765/'
CATEGORIES = ['trending', 'new', 'special', 'suggested', 'animated']
TEXT = {'type': 'text', 'key': 'Title', 'text': 'Hello', 'color': '#ff0000', 'font': 'Lato', 'bold': False,
        'italic': False, 'size': 40}
COLOURS = [(231, 76, 60), (52, 152, 219), (46, 204, 113), (241, 196, 15), (155, 89, 182), (230, 126, 34)]


def png(rgb, size=32):
    row = b'\x00' + bytes(rgb) * size
    raw = zlib.compress(row * size, 9)

    def chunk(kind, body):
        return struct.pack('>I', len(body)) + kind + body + struct.pack('>I', zlib.crc32(kind + body) & 0xffffffff)
    return (b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', size, size, 8, 2, 0, 0, 0))
            + chunk(b'IDAT', raw) + chunk(b'IEND', b''))


def gif(rgb, size=16):
    """One solid frame; LZW codes kept at 3 bits by a clear code before every two pixels."""
    codes = []
    for i in range(size * size):
        if i % 2 == 0:
            codes.append(4)
        codes.append(0)
    codes.append(5)
    bits, nbits, out = 0, 0, bytearray()
    for code in codes:
        bits |= code << nbits
        nbits += 3
        while nbits >= 8:
            out.append(bits & 0xff)
            bits >>= 8
            nbits -= 8
    if nbits:
        out.append(bits & 0xff)
    blocks = b''.join(bytes([len(out[i:i + 255])]) + bytes(out[i:i + 255]) for i in range(0, len(out), 255))
    palette = bytes(rgb) + b'\x00\x00\x00' + b'\xff\xff\xff' + b'\x80\x80\x80'
    return (b'GIF89a' + struct.pack('<HHBBB', size, size, 0xf1, 0, 0) + palette
            + b',' + struct.pack('<HHHHB', 0, 0, size, size, 0) + b'\x02' + blocks + b'\x00;')


def lottie(width=1080, height=1080):
    return {'v': '5.5.2', 'fr': 30, 'ip': 0, 'op': 60, 'w': width, 'h': height, 'nm': 'placeholder',
            'ddd': 0, 'assets': [], 'layers': []}


def write(rel, body):
    path = os.path.join(DATA, rel)
    os.makedirs(os.path.dirname(path), exist_ok=True)
    if isinstance(body, (dict, list)):
        body = json.dumps(body, indent=1)
    if isinstance(body, str):
        body = body.encode()
    with open(path, 'wb') as f:
        f.write(body)


def effect_item(category, n, thumb):
    """The 28 keys the effects lists read (config.json and Json/<category>.json)."""
    return {'Effect_name': 'data.json', 'edittext1': 'Hello', 'edittext2': 'World', 'edittext3': '',
            'edittext4': '', 'bg_url': 'bg.png', 'color1': '#FFFFFF', 'color2': '#FFEB3B', 'color3': '',
            'color4': '', 'size1': '60', 'size2': '40', 'size3': '', 'size4': '', 'is_pos_change': 'false',
            'color_shape': '', 'thumb_img': thumb, 'anim_width': '1080', 'anim_height': '1080', 'Scale': '1',
            'X_position': '0', 'Y_position': '0', 'font_file': 'Gibson-SemiBold.ttf', 'Opacity': '255',
            'isnew': '1', 'isdownload': '1', 'isavailable': '1'}


def template_zip(category, n, colour):
    folder = '%s_%d' % (category, n)
    buf = io.BytesIO()
    with zipfile.ZipFile(buf, 'w', zipfile.ZIP_DEFLATED) as z:
        def add(name, body):
            info = zipfile.ZipInfo(folder + '/' + name, date_time=(2020, 1, 1, 0, 0, 0))
            info.compress_type = zipfile.ZIP_DEFLATED
            z.writestr(info, body)
        add('config.json', json.dumps({'list': [effect_item(category, n, 'thumb.png')]}))
        add('data.json', json.dumps(lottie()))
        add('bg.png', png(colour))
        add('thumb.png', png(colour, 16))
    return buf.getvalue()


def main():
    # Splash POST reply: 52 '@'-separated fields, in the order SplashConfigHandler reads them.
    config = [
        'admob',                       # 0 isSplash
        'banner-unit', 'full-unit', 'native-unit', 'reward-unit',   # 1-4 ABanner AFull ANative AReward
        'true', 'true', 'true', 'true',                             # 5-8 isABannerShow isAFullShow isANativeShow isARewardShow
        'fb-banner', 'fb-full', 'fb-native', 'fb-native-banner',    # 9-12 FBanner FFull FNative FBNativeBanner
        'false', 'false', 'false', 'false',                         # 13-16 isF*Show
        'admob', 'admob', 'admob',     # 17-19 BackNative DeleteNatve ShareNative
        'watch',                       # 20 Reward
        'admob', 'admob',              # 21-22 EditNative PreviewAds
        'true', 'admob',               # 23-24 ExportAds ExportNative
        'false',                       # 25 isFailLoad
        'admob', 'admob',              # 26-27 AllBanner AllFull
        'admob', 'adx', 'ad-adx', 'admob', 'admob',                 # 28-32 TreadingFull NewFull SpecialFull SuggestedFull AnimatedFull
        'true', 'false', 'false',      # 33-35 ExportLegendAds mainBackFull isShowError
        'adx-full-unit', 'true',       # 36-37 AdXFull isShowAdxFull
        'admob',                       # 38 MainFull
        'app-open-unit', 'true',       # 39-40 AppOpenId isShowAppOpen
        'adx-banner-unit', 'adx-native-unit', 'true', 'true',       # 41-44 AxBanner AxNative isAxBannerShow isAxNativeShow
        'ad-adx',                      # 45 MainNative
        'ca-app-pub-0000000000000000~0000000000',                   # 46 AAppId
        '2',                           # 47 ClickCount
        'true',                        # 48 showOpenAdsInSplash
        'ma-full-unit', 'lma-full-unit',                            # 49-50 MAFull LMAFull
        'true',                        # 51 is3Conecpt
    ]
    assert len(config) == 52
    write('PhotoAppzStudio.txt', '@'.join(config))

    # Cross-promotion reply read by the home screen: the promoted package names.
    write('PhotoAppzStudio2018.json', {'AdsShow': 'true', 'AdText': 'More apps',
                                       'apps': ['com.example.promo.one', 'com.example.promo.two']})

    # Animated-text template lists (one template per tab) and their zips.
    for c, category in enumerate(CATEGORIES):
        colour = COLOURS[c]
        # Online rows show BASE_URL + "Backgrounds/<subname>/<thumb_img>.png"; a tap downloads
        # BASE_URL + "Backgrounds/<category>/<subname>.zip".
        item = effect_item(category, 1, 'thumb')
        item['subname'] = '%s_1' % category
        write('Json/%s.json' % category, {'list': [item]})
        write('Backgrounds/%s/%s_1.zip' % (category, category), template_zip(category, 1, colour))
        write('Backgrounds/%s_1/thumb.png' % category, png(colour, 16))

    # Online backgrounds and GIFs (paths relative to BASE_URL and, once saved, to root_path): the
    # app keeps each file in OnlyBG/ or Animated/ beside its "<name>_thumb" preview.
    write('Json/BG.json', {'bg_list': [{'thumb_path': 'OnlyBG/bg_%d_thumb.png' % i,
                                        'bg_path': 'OnlyBG/bg_%d.png' % i} for i in (1, 2, 3)]})
    for i in (1, 2, 3):
        write('OnlyBG/bg_%d.png' % i, png(COLOURS[i]))
        write('OnlyBG/bg_%d_thumb.png' % i, png(COLOURS[i], 16))
    write('Json/Gifs.json', {'gif_list': [{'thumb_path': 'Animated/gif_%d_thumb.gif' % i,
                                           'bg_path': 'Animated/gif_%d.gif' % i} for i in (1, 2, 3)]})
    for i in (1, 2, 3):
        write('Animated/gif_%d.gif' % i, gif(COLOURS[i + 2]))
        write('Animated/gif_%d_thumb.gif' % i, gif(COLOURS[i + 2], 8))

    # Image search: the server lists the entries whose words hold every typed word (server.py).
    pictures = [('sun', 'sun yellow sky', 3), ('sea', 'sea blue water', 1), ('sky', 'sky blue cloud', 5),
                ('forest', 'forest green tree', 2)]
    write('Json/Search.json', {'search_list': [{'thumb_path': 'Search/%s_thumb.png' % n, 'bg_path': 'Search/%s.png' % n,
                                                'words': w} for n, w, _ in pictures]})
    for n, _, c in pictures:
        write('Search/%s.png' % n, png(COLOURS[c]))
        write('Search/%s_thumb.png' % n, png(COLOURS[c], 16))

    # Design service: replies are {"status":200,"message":"","data":...}.
    design = {'id': 1, 'name': 'Sample', 'preview_img_url': HOST + 'designs/preview_1.png', 'size': 0,
              'premium': False, 'custom_width': 1080, 'custom_height': 1080, 'fps': 30, 'duration_sec': 5,
              'share_url': '', 'design_elements': [], 'assets': []}
    write('designs/1.json', {'status': 200, 'message': '', 'data': design})
    write('designs/preview_1.png', png(COLOURS[0]))
    # Design 2: one text element over a solid-colour background.
    lottie_of = lambda w, h: {'v': '5.5.7', 'w': w, 'h': h, 'ip': 0, 'op': 24, 'fr': 12, 'layers': []}
    hello = {'id': 2, 'name': 'Hello', 'preview_img_url': HOST + 'designs/preview_1.png', 'size': 0,
             'custom_width': 360, 'custom_height': 360, 'fps': 12, 'duration_sec': 2,
             'design_elements': [{'id': 10, 'starts_at': 0, 'x': 40, 'y': 120, 'scale': 1.0, 'rotate': 0,
                                  'start_clip_offset': 0, 'end_clip_offset': 0,
                                  'element': {'id': 5, 'name': 'Title', 'category': 1, 'element': lottie_of(280, 80),
                                              'default_properties': [TEXT]}}],
             'background': {'id': 11, 'x': 0, 'y': 0, 'scale': 1.0,
                            'element': {'id': 4, 'name': 'Solid', 'category': 5, 'element': lottie_of(1920, 1920),
                                        'default_properties': [{'type': 'color', 'color': '#3366cc',
                                                                'key': ['Shape Layer 1', 'Rectangle 1', 'Fill 1']}]}},
             'assets': []}
    write('designs/2.json', {'status': 200, 'message': '', 'data': hello})
    # Design 3: one image element, whose photo is picked in the editor, over the same background.
    photo = dict(hello, id=3, name='Photo', design_elements=[
        {'id': 12, 'starts_at': 0, 'x': 80, 'y': 80, 'scale': 1.0, 'rotate': 0, 'start_clip_offset': 0,
         'end_clip_offset': 0, 'element': {'id': 6, 'name': 'Photo', 'category': 2, 'element': lottie_of(200, 200),
                                           'default_properties': [{'type': 'image', 'key': 'image_0'}]}}])
    write('designs/3.json', {'status': 200, 'message': '', 'data': photo})
    write('Json/templates1.json', {'status': 200, 'message': '', 'data': [hello, design, photo]})
    write('Json/palettes.json', {'status': 200, 'message': '', 'data': [
        {'id': 1, 'name': 'Warm', 'colors': [-1754827, -1086464, -855310, -13184, -1]},
        {'id': 2, 'name': 'Cool', 'colors': [-13330213, -14142061, -16728876, -8331542, -1]}]})
    for n in range(6):
        write('Json/elements%d.json' % n, {'status': 200, 'message': '', 'data': [
            {'id': 100 + n, 'preview_img_url': HOST + 'elements_preview/element_%d.png' % n, 'keywords': '',
             'name': 'Element %d' % n, 'category': n, 'element': lottie(512, 512), 'draft': False,
             'premium': False, 'new': False,
             'default_properties': [TEXT]}]})
        write('elements_preview/element_%d.png' % n, png(COLOURS[n], 16))
    write('elements_preview/background_solid.gif', gif(COLOURS[5]))


if __name__ == '__main__':
    main()
