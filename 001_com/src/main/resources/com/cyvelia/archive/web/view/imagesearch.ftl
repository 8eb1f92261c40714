<!DOCTYPE html>
<html>
<head>
	<meta charset="UTF-8">
	<title>Search by image</title>
</head>
<body>
	<h1>Search by image</h1>
	<form id="search" action="/search/image" method="post" enctype="multipart/form-data">
		<p><label>Image <input type="file" name="file" accept="image/*" required></label></p>
		<p><label>Strategy <input type="text" name="strategy" value="SURF"></label></p>
		<p><label>All matches <select name="all"><option>true</option><option>false</option></select></label></p>
		<p><button type="submit">Search</button></p>
	</form>
	<div id="results"></div>
	<script>
	var imagesUrl = "${configuration.imagesHost?js_string}/images";
	var results = document.getElementById("results");

	function show(caption, path) {
		var figure = document.createElement("figure");
		var image = document.createElement("img");
		var text = document.createElement("figcaption");
		image.src = imagesUrl + path;
		text.textContent = caption;
		figure.appendChild(image);
		figure.appendChild(text);
		results.appendChild(figure);
	}

	document.getElementById("search").onsubmit = function (event) {
		event.preventDefault();
		results.textContent = "Searching...";
		fetch(this.action, { method: "POST", body: new FormData(this) })
			.then(function (response) {
				if (!response.ok) {
					throw new Error("HTTP " + response.status);
				}
				return response.json();
			})
			.then(function (result) {
				results.textContent = "";
				show("Your image", result.image);
				result.images.forEach(function (candidate) {
					show(candidate.type + ": " + candidate.score, candidate.path);
				});
			})
			.catch(function (error) {
				results.textContent = "The search failed: " + error.message;
			});
	};
	</script>
</body>
</html>
