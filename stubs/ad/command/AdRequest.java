// Stand-in for AdColony's web request: run() fetches the message's url (saved to its filepath when given) and
// answers the callback.
package ad.command;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import model.ModelHandler;

public class AdRequest implements Runnable {
    public final AdMessage message;
    public final ModelHandler callback;
    public boolean successful;
    public String body = "";

    public AdRequest(AdMessage message, ModelHandler callback) {
        this.message = message;
        this.callback = callback;
    }

    @Override
    public void run() {
        Map headers = null;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(message.params.getString("url")).openConnection();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
            }
            String filepath = message.params.getString("filepath");
            if (!filepath.isEmpty()) {
                try (FileOutputStream out = new FileOutputStream(filepath)) {
                    bytes.writeTo(out);
                }
            }
            body = new String(bytes.toByteArray(), StandardCharsets.UTF_8);
            headers = connection.getHeaderFields();
            successful = connection.getResponseCode() < 300;
        } catch (IOException e) {
            successful = false;
        }
        callback.handleLaunchResponse(this, message, headers);
    }
}
