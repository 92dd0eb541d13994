/*
 * Turns Retrofit response bodies into a String, decoded with the charset named in the body's MIME
 * type. It turns request objects into a text body of their String.valueOf form. The target type
 * passed to fromBody is not used.
 */
package bribevan.android.watchface.shared.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;

import retrofit.converter.ConversionException;
import retrofit.converter.Converter;
import retrofit.mime.MimeUtil;
import retrofit.mime.TypedInput;
import retrofit.mime.TypedOutput;
import retrofit.mime.TypedString;

/**
 * Retrofit converter that hands the response body over as plain text, so the caller parses it.
 */
public class StringConverter implements Converter {

    @Override
    public Object fromBody(TypedInput body, Type type) throws ConversionException {
        // Falls back to UTF-8 when the MIME type names no charset.
        String charset = MimeUtil.parseCharset(body.mimeType(), "UTF-8");
        InputStream in = null;
        try {
            in = body.in();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            // Copies in 4096-byte chunks until read returns -1 at end of stream; an empty body
            // gives an empty string.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toString(charset);
        } catch (IOException e) {
            // A read failure becomes a ConversionException, and the finally block still closes the
            // stream.
            throw new ConversionException(e);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    @Override
    public TypedOutput toBody(Object object) {
        // A null object becomes the text "null".
        return new TypedString(String.valueOf(object));
    }
}
