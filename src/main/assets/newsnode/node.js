// Bridge: the page calls window.<object>.invoke(method, json) with a callbackId;
// the app answers through window.WSCNJsBridge.callback(callbackId, {success, data}).
(function () {
    var callbacks = {};
    var seq = 0;
    window.WSCNJsBridge = {
        callback: function (id, reply) {
            var fn = callbacks[id];
            if (!fn) return;
            delete callbacks[id];
            if (typeof reply === 'string') {
                try { reply = JSON.parse(reply); } catch (e) { reply = {success: false, data: null}; }
            }
            fn(reply || {success: false, data: null});
        }
    };
    window.callNative = function (object, method, param, fn) {
        var bridge = window[object];
        if (!bridge || !bridge.invoke) return false;
        param = param || {};
        if (fn) {
            param.callbackId = String(++seq);
            callbacks[param.callbackId] = fn;
        }
        bridge.invoke(method, JSON.stringify(param));
        return true;
    };
})();

function pad(n) { return n < 10 ? '0' + n : '' + n; }

// display_time is in seconds (milliseconds are accepted too)
function formatTime(t) {
    if (!t) return '';
    var d = new Date(t < 100000000000 ? t * 1000 : t);
    return d.getFullYear() + '-' + pad(d.getMonth() + 1) + '-' + pad(d.getDate()) + ' ' + pad(d.getHours()) + ':' + pad(d.getMinutes());
}

// the app calls this after the font dialog (data: font size level)
window.changeFont = function (reply) {
    var level = reply && reply.data !== undefined ? reply.data : 1;
    var sizes = [15, 17, 19, 21];
    document.body.style.fontSize = (sizes[level] || 17) + 'px';
};

// the selected text, which the app reads for 复制 and 分享
function getValue() {
    return window.getSelection ? String(window.getSelection()) : '';
}

// Asks the app for the article (and, with withExtra, the footer ad) and shows it.
function startPage(showArticle, showExtra) {
    window.onload = function () {
        var ok = callNative('NewsDetail', 'loadData', {}, function (reply) {
            if (reply.success && reply.data) {
                document.getElementById('state').style.display = 'none';
                showArticle(reply.data);
            } else {
                document.getElementById('state').textContent = '加载失败';
            }
        });
        if (!ok) {
            document.getElementById('state').textContent = '加载失败';
            return;
        }
        callNative('NewsDetail', 'loadTheme', {}, function (reply) {
            if (reply.success && reply.data && reply.data.theme === 'night') document.body.className = 'night-theme';
        });
        if (showExtra) {
            callNative('NewsDetail', 'loadExtra', {}, function (reply) {
                if (reply.success) showExtra(reply.data);
            });
        }
        callNative('Load', 'loadTextFont', {});
    };
}
