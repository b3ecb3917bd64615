package fme;

/**
 * List of the documents of page Doc2. CBRegisto_Documentos declares it and builds none: the page
 * lists no documents, only the commitment check box.
 */
class DocList {
}
