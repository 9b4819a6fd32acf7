package walletserver;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

/**
 * Part of the wallet stand-in: the pages it serves besides its JSON calls. /qr/{entityId}.png is a
 * user's payment QR code; /bank/... is the plain registration page of a bank (a sign-in service,
 * not rebuilt), whose form leads to the success or failure URL it was given.
 */
public class Pages {

    private static final byte[] QR_KEY = "ParaPayQrCodeKey".getBytes(StandardCharsets.UTF_8);

    static void serve(WalletServer server, HttpExchange exchange) throws Exception {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/qr/") && path.endsWith(".png")) {
            WalletState.Account account;
            synchronized (server.state) {
                account = server.state.accountById(path.substring(4, path.length() - 4));
            }
            if (account == null) {
                WalletServer.send(exchange, 404, "text/plain", "No such user".getBytes(StandardCharsets.UTF_8));
                return;
            }
            WalletServer.send(exchange, 200, "image/png", qrPng(qrPayload(account)));
        } else {
            String query = exchange.getRequestURI().getQuery();
            String html = "<html><body><h1>Bank registration</h1><p>" + (query == null ? "Done" : query) + "</p></body></html>";
            if (path.equals("/bank/register")) {
                String success = parameter(query, "success");
                String failure = parameter(query, "failure");
                html = "<html><body><h1>Bank registration</h1>"
                        + "<form action=\"" + success + "\" method=\"get\"><button type=\"submit\">Register</button></form>"
                        + "<form action=\"" + failure + "\" method=\"get\"><button type=\"submit\">Cancel</button></form>"
                        + "</body></html>";
            }
            WalletServer.send(exchange, 200, "text/html", html.getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String parameter(String query, String name) throws Exception {
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith(name + "=")) {
                return java.net.URLDecoder.decode(pair.substring(name.length() + 1), "UTF-8");
            }
        }
        return "";
    }

    /**
     * The text a user's QR code holds: Base64 of a random IV and the AES/CBC cipher text of
     * "msisdn+entityId+email+name", under the app's QR key.
     */
    public static String qrPayload(WalletState.Account account) throws GeneralSecurityException {
        String plain = account.msisdn + "+" + account.entityId + "+" + account.email + "+" + account.fullName();
        byte[] iv = new byte[16];
        new java.security.SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(QR_KEY, "AES"), new IvParameterSpec(iv));
        byte[] sealed = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
        byte[] data = new byte[16 + sealed.length];
        System.arraycopy(iv, 0, data, 0, 16);
        System.arraycopy(sealed, 0, data, 16, sealed.length);
        return Base64.getEncoder().encodeToString(data);
    }

    private static byte[] qrPng(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 256, 256);
        BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < matrix.getWidth(); x++) {
            for (int y = 0; y < matrix.getHeight(); y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
