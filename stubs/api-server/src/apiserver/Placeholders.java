/*
 * Part of the API stand-in server: the images the seed's addresses name (/img/<name>.png), each a plain placeholder,
 * one solid colour picked from its name.
 */
package apiserver;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import javax.imageio.ImageIO;

final class Placeholders {
    private static final int[] COLOURS = {0xFF1E88E5, 0xFF43A047, 0xFFE53935, 0xFFFB8C00, 0xFF8E24AA, 0xFF00897B};

    static byte[] png(String path) throws IOException {
        BufferedImage img = new BufferedImage(360, 640, BufferedImage.TYPE_INT_ARGB);
        int colour = COLOURS[Math.floorMod(path.hashCode(), COLOURS.length)];
        for (int y = 0; y < img.getHeight(); y++) for (int x = 0; x < img.getWidth(); x++) img.setRGB(x, y, colour);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
