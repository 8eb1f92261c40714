<#-- SolrClient has HTML-escaped every value of the catalogue already -->
<!DOCTYPE html>
<html>
<head>
	<meta charset="UTF-8">
	<title><#if catalogue??>${catalogue.name!}<#else>Catalogue not found</#if></title>
</head>
<body>
<#if catalogue??>
	<h1>${catalogue.name!}</h1>
	<#if catalogue.cover??><img src="${configuration.imagesHost}/images/${catalogue.cover}" alt="${catalogue.name!}"></#if>
	<h2>Authors</h2>
	<ul class="authors"><#list catalogue.authors![] as author><li>${author}</li></#list></ul>
	<h2>Curators</h2>
	<ul class="curators"><#list catalogue.curators![] as curator><li>${curator}</li></#list></ul>
	<p>Gallery: ${catalogue.gallery!}</p>
	<p>Publisher: ${catalogue.publisher!}</p>
<#else>
	<h1>Catalogue not found</h1>
</#if>
	<p><a href="/">Search the archive</a></p>
</body>
</html>
