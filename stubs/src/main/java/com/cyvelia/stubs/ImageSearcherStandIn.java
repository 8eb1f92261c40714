/*
 * Stand-in for the archive's image-search server, which is served nowhere. It compares the image
 * that a request names with every image below the images root, the demo's upload folder aside, by
 * the mean difference of their 8x8 grey thumbnails, and answers the candidates best first as the
 * JSON of an ImageSearchResult.
 *
 *   java -cp stubs/target/stubs-1.0-SNAPSHOT.jar com.cyvelia.stubs.ImageSearcherStandIn <port> <path> <images root>
 */
package com.cyvelia.stubs;

import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.imageio.ImageIO;

import org.codehaus.jackson.map.ObjectMapper;

public class ImageSearcherStandIn {
	/** The demo's uploadDir: the uploads that are searched with are no candidates. */
	private static final String UPLOAD_DIR = "upload";
	private static final int SIZE = 8;

	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]), args[1], new File(args[2]));
	}

	public static HttpServer start(int port, String path, File imagesRoot) throws IOException {
		Path root = imagesRoot.toPath();
		HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
		server.createContext(path, exchange -> {
			long begin = System.currentTimeMillis();
			Map<String, String> query = Http.query(exchange);
			double[] asked = thumbnail(new File(query.get("image")));
			List<Map<String, Object>> candidates = new ArrayList<>();
			List<Path> files;
			try (Stream<Path> walk = Files.walk(root)) {
				files = walk.filter(Files::isRegularFile).collect(Collectors.toList());
			}
			for (Path file : files) {
				Path below = root.relativize(file);
				double[] other = below.startsWith(UPLOAD_DIR) ? null : thumbnail(file.toFile());
				if (other != null) {
					Map<String, Object> candidate = new LinkedHashMap<>();
					candidate.put("score", 1 - difference(asked, other) / 255);
					candidate.put("path", "/" + below.toString().replace(File.separatorChar, '/'));
					candidate.put("type", query.get("strategy"));
					candidate.put("site", below.getName(0).toString());
					candidates.add(candidate);
				}
			}
			candidates.sort((a, b) -> ((Double) b.get("score")).compareTo((Double) a.get("score")));
			Map<String, Object> result = new LinkedHashMap<>();
			result.put("image", query.get("image"));
			result.put("images", "true".equals(query.get("firstonly"))
					? candidates.subList(0, Math.min(1, candidates.size())) : candidates);
			result.put("ms", System.currentTimeMillis() - begin);
			Http.answer(exchange, 200, "application/json", new ObjectMapper().writeValueAsString(result));
		});
		server.start();
		return server;
	}

	/** The mean grey levels of the image's 8x8 cells, or null where the file is no image. */
	private static double[] thumbnail(File file) throws IOException {
		BufferedImage image = ImageIO.read(file);
		if (image == null) {
			return null;
		}
		double[] sums = new double[SIZE * SIZE];
		int[] counts = new int[SIZE * SIZE];
		for (int y = 0; y < image.getHeight(); y++) {
			for (int x = 0; x < image.getWidth(); x++) {
				int rgb = image.getRGB(x, y);
				int cell = y * SIZE / image.getHeight() * SIZE + x * SIZE / image.getWidth();
				sums[cell] += 0.299 * (rgb >> 16 & 0xff) + 0.587 * (rgb >> 8 & 0xff) + 0.114 * (rgb & 0xff);
				counts[cell]++;
			}
		}
		for (int i = 0; i < sums.length; i++) {
			sums[i] /= Math.max(1, counts[i]);
		}
		return sums;
	}

	private static double difference(double[] a, double[] b) {
		double sum = 0;
		for (int i = 0; i < a.length; i++) {
			sum += Math.abs(a[i] - b[i]);
		}
		return sum / a.length;
	}
}
