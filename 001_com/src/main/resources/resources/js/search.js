// Asks Solr for page search.page of the catalogues that match search.query, through a script tag
// (JSONP), and lists each as a link to its catalogue page.
(function () {
	var ROWS = 10;

	window.showCatalogues = function (data) {
		var list = document.getElementById("catalogues");
		data.response.docs.forEach(function (catalogue) {
			var item = document.createElement("li");
			var link = document.createElement("a");
			var cover = document.createElement("img");
			link.href = "/catalogue/" + encodeURIComponent(catalogue.catalogue_id) + "/"
				+ encodeURIComponent(catalogue.catalogue_name);
			cover.src = search.imagesHost + "/images/" + catalogue.cover_name;
			cover.alt = "";
			link.appendChild(cover);
			link.appendChild(document.createTextNode(catalogue.catalogue_name));
			item.appendChild(link);
			list.appendChild(item);
		});
		if (data.response.numFound > (search.page + 1) * ROWS) {
			var next = document.createElement("a");
			next.href = "/?q=" + encodeURIComponent(search.query) + "&p=" + (search.page + 1);
			next.textContent = "Next page";
			document.getElementById("more").appendChild(next);
		}
	};

	var script = document.createElement("script");
	script.src = search.solrUrl + "/select?wt=json&json.wrf=showCatalogues&rows=" + ROWS
		+ "&start=" + search.page * ROWS + "&q=" + encodeURIComponent(search.query);
	document.body.appendChild(script);
})();
