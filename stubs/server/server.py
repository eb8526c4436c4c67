# Stand-in for the app's remote servers (ad config, JSON lists, backgrounds, GIFs, designs):
# serves the files of the data folder beside it on 127.0.0.1.
"""Usage: python3 stubs/server/server.py [port]   (default 8765, or $APP_SERVER_PORT)

GET  /<path>              the file data/<path> (repeated slashes are folded: BASE_URL ends in "//")
GET  /Json/Search.json?q=words  the entries of data/Json/Search.json whose words hold every typed word
POST /PhotoAppzStudio.php the splash's ad configuration (data/PhotoAppzStudio.txt), for any PName
"""
import json
import mimetypes
import os
import posixpath
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, unquote, urlsplit

DATA = os.path.join(os.path.dirname(os.path.abspath(__file__)), 'data')
CONFIG_REPLY = 'PhotoAppzStudio.txt'
SEARCH = 'Json/Search.json'


class Handler(BaseHTTPRequestHandler):
    def _file(self, rel):
        path = os.path.join(DATA, *[p for p in rel.split('/') if p])
        if not os.path.realpath(path).startswith(os.path.realpath(DATA) + os.sep) or not os.path.isfile(path):
            self.send_error(404)
            return
        with open(path, 'rb') as f:
            body = f.read()
        kind = mimetypes.guess_type(path)[0] or 'application/octet-stream'
        if path.endswith('.txt'):
            kind = 'text/html; charset=utf-8'
        self._reply(body, kind)

    def _reply(self, body, kind):
        self.send_response(200)
        self.send_header('Content-Type', kind)
        self.send_header('Content-Length', str(len(body)))
        self.end_headers()
        if self.command != 'HEAD':
            self.wfile.write(body)

    def _path(self):
        return posixpath.normpath('/' + unquote(urlsplit(self.path).path).lstrip('/')).lstrip('/')

    def _search(self, words):
        with open(os.path.join(DATA, SEARCH), encoding='utf-8') as f:
            items = json.load(f)['search_list']
        typed = words.lower().split()
        found = [i for i in items if all(w in i['words'].split() for w in typed)]
        self._reply(json.dumps({'search_list': found}).encode(), 'application/json')

    def do_GET(self):
        query = parse_qs(urlsplit(self.path).query)
        if self._path() == SEARCH and 'q' in query:
            self._search(query['q'][0])
        else:
            self._file(self._path())

    do_HEAD = do_GET

    def do_POST(self):
        length = int(self.headers.get('Content-Length') or 0)
        self.rfile.read(length)
        if self._path() == 'PhotoAppzStudio.php':
            self._file(CONFIG_REPLY)
        else:
            self.send_error(404)

    def log_message(self, fmt, *args):
        sys.stderr.write('server: ' + (fmt % args) + '\n')


def main():
    port = int(sys.argv[1]) if len(sys.argv) > 1 else int(os.environ.get('APP_SERVER_PORT', '8765'))
    server = ThreadingHTTPServer(('127.0.0.1', port), Handler)
    print('serving %s on http://127.0.0.1:%d/' % (DATA, port), flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == '__main__':
    main()
