<!DOCTYPE html>
<html>
<head>
	<meta charset="UTF-8">
	<title>Image archive</title>
</head>
<body>
	<h1>Image archive</h1>
	<form action="/" method="get">
		<input type="search" name="q" value="${query?html}">
		<button type="submit">Search</button>
	</form>
	<ul id="catalogues"></ul>
	<p id="more"></p>
	<script>
	var search = {
		solrUrl: "${configuration.solrUrl?js_string}",
		imagesHost: "${configuration.imagesHost?js_string}",
		query: "${query?js_string}",
		page: ${page?c}
	};
	</script>
	<script src="/resources/js/search.js"></script>
</body>
</html>
