#!/usr/bin/env python3
"""Stand-in for the two servers the app calls and that can't be had here: its own backend (the
seven UserApiService calls, users kept in memory, a bearer token from /login) and the price
ticker (GET /api/v3/ticker/price, every symbol or ?symbol=X). Prices come from a JSON file of
{"SYMBOL": "price"}, read again on each request so that a run can move them.

    python3 stubs/dca_server.py --port 8080 --prices prices.json

--port 0 takes a free port; the first line printed names the port listened on."""
import argparse, json, re, secrets, threading
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, unquote, urlsplit

users, tokens, lock = [], {}, threading.Lock()


def public(user):
    return {k: v for k, v in user.items() if k != 'password'}


class Handler(BaseHTTPRequestHandler):
    def reply(self, status, body=None):
        data = b'' if body is None else json.dumps(body).encode()
        self.send_response(status)
        self.send_header('Content-Type', 'application/json')
        self.send_header('Content-Length', str(len(data)))
        # It closes every connection after answering (HTTP/1.0); saying so keeps clients from
        # pooling a connection that is already closed.
        self.send_header('Connection', 'close')
        self.end_headers()
        self.wfile.write(data)

    def body(self):
        length = int(self.headers.get('Content-Length') or 0)
        try:
            return json.loads(self.rfile.read(length) or b'{}')
        except ValueError:
            return {}

    def authorized(self):
        header = self.headers.get('Authorization', '')
        return header.startswith('Bearer ') and header[len('Bearer '):] in tokens

    def find(self, key, value):
        return next((u for u in users if u[key] == value), None)

    def do_GET(self):
        url = urlsplit(self.path)
        if url.path == '/api/v3/ticker/price':
            with open(self.server.prices) as f:
                prices = json.load(f)
            symbol = parse_qs(url.query).get('symbol', [None])[0]
            if symbol is None:
                return self.reply(200, [{'symbol': s, 'price': p} for s, p in prices.items()])
            if symbol not in prices:
                return self.reply(400, {'code': -1121, 'msg': 'Invalid symbol.'})
            return self.reply(200, {'symbol': symbol, 'price': prices[symbol]})
        self.users_call('GET', url.path)

    def do_POST(self):
        body = self.body()
        with lock:
            if self.path == '/register':
                if not all(body.get(k) for k in ('full_name', 'email', 'password')):
                    return self.reply(400, {'message': 'full_name, email and password are required'})
                if self.find('email', body['email']):
                    return self.reply(409, {'message': 'Email already registered'})
                users.append({'id': users[-1]['id'] + 1 if users else 1, 'full_name': body['full_name'],
                              'email': body['email'], 'password': body['password']})
                return self.reply(201, {'message': 'User registered'})
            if self.path == '/login':
                user = self.find('email', body.get('email'))
                if not user or user['password'] != body.get('password'):
                    return self.reply(401, {'message': 'Invalid email or password'})
                token = secrets.token_hex(16)
                tokens[token] = user['id']
                return self.reply(200, {'token': token})
        self.reply(404, {'message': 'Not found'})

    def do_PUT(self):
        self.users_call('PUT', urlsplit(self.path).path)

    def do_DELETE(self):
        self.users_call('DELETE', urlsplit(self.path).path)

    def users_call(self, method, path):
        if not re.match(r'^/users(/|$)', path):
            return self.reply(404, {'message': 'Not found'})
        if not self.authorized():
            return self.reply(401, {'message': 'Missing or invalid token'})
        with lock:
            if method == 'GET' and path == '/users':
                return self.reply(200, [public(u) for u in users])
            m = re.match(r'^/users/byId/(\d+)$', path)
            user = self.find('id', int(m.group(1))) if m and method == 'GET' else None
            m = re.match(r'^/users/byEmail/([^/]+)$', path)
            if m and method == 'GET':
                user = self.find('email', unquote(m.group(1)))
            m = re.match(r'^/users/(\d+)$', path)
            target = self.find('id', int(m.group(1))) if m else None
            if method == 'GET':
                return self.reply(200, public(user)) if user else self.reply(404, {'message': 'User not found'})
            if target is None:
                return self.reply(404, {'message': 'User not found'})
            if method == 'PUT':
                body = self.body()
                target.update({k: body[k] for k in ('full_name', 'email', 'password') if body.get(k)})
                return self.reply(200, 'User updated')
            users.remove(target)
            for token in [t for t, uid in tokens.items() if uid == target['id']]:
                del tokens[token]
            return self.reply(204)

    def log_message(self, *args):
        pass


if __name__ == '__main__':
    parser = argparse.ArgumentParser(description=__doc__.splitlines()[0])
    parser.add_argument('--port', type=int, default=8080)
    parser.add_argument('--prices', required=True, help='JSON file of {"SYMBOL": "price"}')
    args = parser.parse_args()
    server = ThreadingHTTPServer(('127.0.0.1', args.port), Handler)
    server.prices = args.prices
    print(f'listening on port {server.server_address[1]}', flush=True)
    server.serve_forever()
