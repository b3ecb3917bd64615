package fme;

/**
 * Block of the first page (Params), which shows the measure, the notice and the version.
 */
class CBRegisto_Params extends CBRegisto {
	public String getPagina() {
		return pag;
	}

	Frame_Params PAG = null;
	String pag = null;

	CBRegisto_Params() {
		pag = "Params";
		tag = "Params";

		// Without its page the block stays unstarted and is not linked to it.
		PAG = (Frame_Params) fmeFrame.Paginas.getPage(pag);
		if (PAG == null)
			return;

		PAG.CBData_Params = this;
		started = true;
	}
}
