// Stand-in for the deployed callable "annotateImage" (Cloud Vision): TEXT_DETECTION done by Debian's tesseract.
package com.google.firebase.functions;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

final class AnnotateImage {
    static final String NAME = "annotateImage";

    private AnnotateImage() {
    }

    /**
     * Takes a Vision request ({"image":{"content":base64},"features":[{"type":"TEXT_DETECTION"}]}) as a
     * JSON string or map and answers Vision's responses list: [{textAnnotations, fullTextAnnotation}],
     * or [{}] when no text was found or no text feature was asked for.
     */
    static Object call(Object data) throws Exception {
        JsonElement request = data instanceof String ? JsonParser.parseString((String) data) : new Gson().toJsonTree(data);
        if (!request.isJsonObject() || !request.getAsJsonObject().has("image")
                || !request.getAsJsonObject().getAsJsonObject("image").has("content")) {
            throw invalid("Request has no image content.");
        }
        JsonObject body = request.getAsJsonObject();
        List<Object> responses = new ArrayList<>();
        Map<String, Object> response = new LinkedHashMap<>();
        responses.add(response);
        if (!asksForText(body)) return responses;

        byte[] bytes;
        try {
            bytes = Base64.decode(body.getAsJsonObject("image").get("content").getAsString(), Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            throw invalid("Image content is not base64.");
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (bitmap == null) throw invalid("Bad image data.");
        String tsv = tesseract(bitmap);
        readTsv(tsv, response);
        return responses;
    }

    private static boolean asksForText(JsonObject body) {
        if (!body.has("features")) return false;
        for (JsonElement feature : body.getAsJsonArray("features")) {
            String type = feature.getAsJsonObject().has("type") ? feature.getAsJsonObject().get("type").getAsString() : "";
            if (type.equals("TEXT_DETECTION") || type.equals("DOCUMENT_TEXT_DETECTION")) return true;
        }
        return false;
    }

    private static FirebaseFunctionsException invalid(String message) {
        return new FirebaseFunctionsException(message);
    }

    /** Runs tesseract (English) on the image written as a temporary PNG; answers its TSV output. */
    private static String tesseract(Bitmap bitmap) throws Exception {
        File png = File.createTempFile("annotate", ".png");
        try {
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            ProcessBuilder builder = new ProcessBuilder("tesseract", png.getAbsolutePath(), "stdout", "-l", "eng", "tsv");
            builder.redirectError(ProcessBuilder.Redirect.DISCARD);
            Process process;
            try {
                process = builder.start();
            } catch (java.io.IOException e) {
                throw new FirebaseFunctionsException("tesseract cannot be run.", e);
            }
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            try (InputStream in = process.getInputStream()) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) output.write(buffer, 0, n);
            }
            if (!process.waitFor(120, TimeUnit.SECONDS)) {
                process.destroy();
                throw new FirebaseFunctionsException("tesseract timed out.");
            }
            if (process.exitValue() != 0) {
                throw new FirebaseFunctionsException("tesseract failed.");
            }
            return new String(output.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            png.delete();
        }
    }

    /**
     * Turns tesseract's TSV (level, page, block, paragraph, line, word, left, top, width, height, conf, text)
     * into Vision's textAnnotations (the whole text first, then each word) and fullTextAnnotation
     * (pages, blocks, paragraphs, words, symbols, and the text line by line).
     */
    private static void readTsv(String tsv, Map<String, Object> response) {
        List<Object> pages = new ArrayList<>();
        List<Object> wordAnnotations = new ArrayList<>();
        StringBuilder text = new StringBuilder();
        StringBuilder line = null;
        List<Object> blocks = null;
        List<Object> paragraphs = null;
        List<Object> words = null;
        int pageWidth = 0;
        int pageHeight = 0;
        String[] rows = tsv.split("\n");
        for (int r = 1; r < rows.length; r++) {
            String[] cols = rows[r].split("\t", -1);
            if (cols.length < 12) continue;
            int level = Integer.parseInt(cols[0]);
            int left = Integer.parseInt(cols[6]);
            int top = Integer.parseInt(cols[7]);
            int width = Integer.parseInt(cols[8]);
            int height = Integer.parseInt(cols[9]);
            Map<String, Object> box = box(left, top, width, height);
            if (level == 1) {
                pageWidth = width;
                pageHeight = height;
                Map<String, Object> page = new LinkedHashMap<>();
                page.put("width", width);
                page.put("height", height);
                blocks = new ArrayList<>();
                page.put("blocks", blocks);
                pages.add(page);
            } else if (level == 2 && blocks != null) {
                Map<String, Object> block = new LinkedHashMap<>();
                block.put("boundingBox", box);
                paragraphs = new ArrayList<>();
                block.put("paragraphs", paragraphs);
                block.put("blockType", "TEXT");
                blocks.add(block);
            } else if (level == 3 && paragraphs != null) {
                Map<String, Object> paragraph = new LinkedHashMap<>();
                paragraph.put("boundingBox", box);
                words = new ArrayList<>();
                paragraph.put("words", words);
                paragraphs.add(paragraph);
            } else if (level == 4) {
                line = endLine(text, line);
            } else if (level == 5 && words != null && !cols[11].trim().isEmpty()) {
                String wordText = cols[11].trim();
                List<Object> symbols = new ArrayList<>();
                for (int i = 0; i < wordText.length(); i = wordText.offsetByCodePoints(i, 1)) {
                    Map<String, Object> symbol = new LinkedHashMap<>();
                    symbol.put("text", new String(Character.toChars(wordText.codePointAt(i))));
                    symbols.add(symbol);
                }
                Map<String, Object> word = new LinkedHashMap<>();
                word.put("boundingBox", box);
                word.put("symbols", symbols);
                word.put("confidence", Math.max(0, Double.parseDouble(cols[10])) / 100.0);
                words.add(word);
                Map<String, Object> annotation = new LinkedHashMap<>();
                annotation.put("description", wordText);
                annotation.put("boundingPoly", box);
                wordAnnotations.add(annotation);
                if (line == null) line = new StringBuilder();
                if (line.length() > 0) line.append(' ');
                line.append(wordText);
            }
        }
        endLine(text, line);
        if (text.length() == 0) return;

        Map<String, Object> whole = new LinkedHashMap<>();
        whole.put("locale", "en");
        whole.put("description", text.toString());
        whole.put("boundingPoly", box(0, 0, pageWidth, pageHeight));
        List<Object> textAnnotations = new ArrayList<>();
        textAnnotations.add(whole);
        textAnnotations.addAll(wordAnnotations);
        Map<String, Object> fullText = new LinkedHashMap<>();
        fullText.put("pages", pages);
        fullText.put("text", text.toString());
        response.put("textAnnotations", textAnnotations);
        response.put("fullTextAnnotation", fullText);
    }

    private static StringBuilder endLine(StringBuilder text, StringBuilder line) {
        if (line != null && line.length() > 0) text.append(line).append('\n');
        return null;
    }

    private static Map<String, Object> box(int left, int top, int width, int height) {
        Map<String, Object> poly = new LinkedHashMap<>();
        poly.put("vertices", Arrays.asList(vertex(left, top), vertex(left + width, top),
                vertex(left + width, top + height), vertex(left, top + height)));
        return poly;
    }

    private static Map<String, Object> vertex(int x, int y) {
        Map<String, Object> vertex = new LinkedHashMap<>();
        vertex.put("x", x);
        vertex.put("y", y);
        return vertex;
    }
}
