package conversores;

/*
 * Lancada quando um arquivo (.pdf, .doc) nao pode ser convertido em texto.
 */
public class ExConversao extends Exception {
	private static final long serialVersionUID = 1L;

	public ExConversao(String mensagem, Throwable causa) {
		super(mensagem, causa);
	}
}
