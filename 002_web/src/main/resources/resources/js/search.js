// Asks Solr for the catalogues that match search.query (every one when it is empty) through a
// script tag (JSONP), and lists each with its name and cover.
window.showCatalogues = function (data) {
	var list = document.getElementById("catalogues");
	data.response.docs.forEach(function (catalogue) {
		var item = document.createElement("li");
		var cover = document.createElement("img");
		cover.src = search.imagesHost + "/images/" + catalogue.cover_name;
		cover.alt = "";
		item.appendChild(cover);
		item.appendChild(document.createTextNode(catalogue.catalogue_name));
		list.appendChild(item);
	});
};

document.body.appendChild(document.createElement("script")).src = search.solrUrl
	+ "/select?wt=json&json.wrf=showCatalogues&rows=100&q=" + encodeURIComponent(search.query || "*:*");
