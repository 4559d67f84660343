#!/usr/bin/env python3
"""Stand-in for the delivery partners' web service, which can't be had here.

Not the real service: a small replacement, Python 3 standard library only. It serves 127.0.0.1 on
the given port (8080 by default) and answers POST /service/delivery_executive/<endpoint> with JSON
under the field names of the app's DTOs, from delivery_data.json beside it. State, such as an order
marked delivered, is kept in memory while it runs.

    python3 stubs/delivery_service.py [port]
"""
import datetime
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, HTTPServer

PREFIX = "/service/delivery_executive/"

with open(os.path.join(os.path.dirname(os.path.abspath(__file__)), "delivery_data.json")) as data_file:
    DATA = json.load(data_file)


def to_date(text):
    """The app sends dates unpadded (2026-3-7): compare dates, not strings. None when not a date."""
    try:
        return datetime.date(*(int(part) for part in text.split("-")))
    except (AttributeError, TypeError, ValueError):
        return None


def orders_of(de_id, status):
    return [order for order in DATA["orders"] if order["de_id"] == de_id and order["status"] == status]


def order_numbers(orders):
    return [{"order_id": order["order_id"]} for order in orders]


def login(body):
    for partner in DATA["partners"]:
        if partner["mobile"] == body.get("mobile") and partner["password"] == body.get("password"):
            return {"responsecode": 200, "status": 1, "de_id": partner["de_id"],
                    "name": partner["name"], "mobile": partner["mobile"]}
    return {"responsecode": 500, "status": 0}


def current_order(body):
    # Always a list, possibly empty.
    return {"records": order_numbers(orders_of(body.get("de_id"), "pending"))}


def past_order(body):
    orders = orders_of(body.get("de_id"), "delivered")
    # No records key when there is none: the app then says so.
    return {"records": order_numbers(orders)} if orders else {}


def past_order_with_date(body):
    date = to_date(body.get("created_on"))
    orders = [order for order in orders_of(body.get("de_id"), "delivered")
              if date is not None and to_date(order["created_on"]) == date]
    return {"records": order_numbers(orders)} if orders else {}


def fetch_order_details(body):
    for order in DATA["orders"]:
        if order["order_id"] == body.get("order_id"):
            return dict(order["customer"], total_amount=order["total_amount"], records=order["products"])
    return {"records": []}


def update_delivery_status(body):
    for order in orders_of(body.get("de_id"), "pending"):
        if order["order_id"] == body.get("order_id"):
            order["status"] = "delivered"
            return {"responsecode": 200, "status": 1}
    return {"responsecode": 500, "status": 0}


ENDPOINTS = {
    "login.php": login,
    "current_order.php": current_order,
    "past_order.php": past_order,
    "past_order_with_date.php": past_order_with_date,
    "fetch_order_details.php": fetch_order_details,
    "update_delivery_status.php": update_delivery_status,
}


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        endpoint = ENDPOINTS.get(self.path[len(PREFIX):]) if self.path.startswith(PREFIX) else None
        if endpoint is None:
            return self.send_error(404)
        try:
            body = json.loads(self.rfile.read(int(self.headers.get("Content-Length", 0))) or b"{}")
        except ValueError:
            return self.send_error(400, "body is not JSON")
        if not isinstance(body, dict):
            return self.send_error(400, "body is not a JSON object")
        answer = json.dumps(endpoint(body)).encode()
        self.send_response(200)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(answer)))
        self.end_headers()
        self.wfile.write(answer)


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8080
    print("delivery service stand-in on http://127.0.0.1:%d%s" % (port, PREFIX))
    HTTPServer(("127.0.0.1", port), Handler).serve_forever()
